/*
 * callRingKey keeps the words in reply order and is null when the key is absent.
 */
package com.landario.common_dealer.entity;

import java.util.List;

/** crbt/getSearchKey: the hot search words. */
public class SearchKeywordBean {
    public List<String> callRingKey;
}
