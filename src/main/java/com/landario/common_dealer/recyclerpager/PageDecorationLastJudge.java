/*
 * Answers whether an item position ends a column, row or page.
 */
package com.landario.common_dealer.recyclerpager;

public interface PageDecorationLastJudge {
    boolean isLastColumn(int itemPosition);

    boolean isLastRow(int itemPosition);

    boolean isPageLast(int itemPosition);
}
