/*
 * Shows a news article body in a WebView one HTML page at a time, with home and next buttons to
 * move between pages. bind takes the page list from the item's detailsExtra and resets to the
 * first page only when that list object changes. showCurrentPage wraps the page in a fixed styled
 * HTML shell, loads it and updates the paging controls. Page changes and finished page loads are
 * reported to the fragment or activity when it implements DetailsPageListener.
 */
package com.teldalin.murphy.feed.holder;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.teldalin.murphy.R;
import com.teldalin.murphy.device.WebViewConfigurator;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.feed.list.listener.DetailsPageListener;
import com.teldalin.murphy.http.model.news.NewsItemInfo;

import java.util.List;

public class DetailsContentHolder extends BaseHolder {

    private final WebView contentView;
    private final View pageLayout;
    private final TextView homeButton;
    private final TextView pageText;
    private final TextView nextButton;

    /**
     * The list now shown; bind compares it by reference to detect a new article.
     */
    private List<String> contentPages;
    private int pageCount;
    /**
     * Kept within 0 to pageCount - 1 because onClick only acts on selected buttons.
     */
    private int pageIndex;

    public DetailsContentHolder(View itemView, FeedConfig config) {
        super(itemView, config);
        itemView.setOnClickListener(null);
        contentView = (WebView) itemView.findViewById(R.id.details_news_content);
        pageLayout = itemView.findViewById(R.id.details_news_page_layout);
        homeButton = (TextView) itemView.findViewById(R.id.details_news_home);
        pageText = (TextView) itemView.findViewById(R.id.details_news_page);
        nextButton = (TextView) itemView.findViewById(R.id.details_news_next);
        WebViewConfigurator.configure(contentView);
        // The client only forwards the end of each page load to the host listener.
        contentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (context.fragment instanceof DetailsPageListener) {
                    ((DetailsPageListener) context.fragment).onPageFinished();
                } else if (context.activity instanceof DetailsPageListener) {
                    ((DetailsPageListener) context.activity).onPageFinished();
                }
            }
        });
        homeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void bind(NewsItemInfo item) {
        super.bind(item);
        // A reference comparison lets a rebind of the same item keep the reader's current page. A
        // null detailsExtra leaves the previous content on screen, while a non-null one must carry
        // a non-null contentList because size is called on it.
        if (this.item.detailsExtra != null && (this.contentPages == null || this.contentPages != this.item.detailsExtra.contentList)) {
            this.contentPages = this.item.detailsExtra.contentList;
            this.pageCount = this.contentPages.size();
            this.pageIndex = 0;
            // The paging bar appears only for two or more pages.
            pageLayout.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
            showCurrentPage();
        }
    }

    private void showCurrentPage() {
        if (contentPages != null) {
            String html = contentPages.get(pageIndex);
            html = wrapHtml(html);
            contentView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

            if (pageLayout.getVisibility() == View.VISIBLE) {
                // Example with pageCount 3: at index 0 and 1 the button shows the upper label and
                // at index 2 the home label; it is selectable from index 1 on, and next is
                // selectable only at 0 and 1.
                homeButton.setText(pageIndex >= pageCount - 1 ? R.string.murphy_detail_content_home : R.string.murphy_detail_content_upper);
                homeButton.setSelected(pageIndex > 0);

                // Passes the one-based page number and the total, so index 1 of 3 pages gives 2
                // and 3.
                pageText.setText(getString(R.string.murphy_detail_content_page, pageIndex + 1, pageCount));

                nextButton.setSelected(pageIndex < pageCount - 1);
            }
        }
        // The host is told the index even when no pages are set.
        if (context.fragment instanceof DetailsPageListener) {
            ((DetailsPageListener) context.fragment).onPageChanged(pageIndex);
        } else if (context.activity instanceof DetailsPageListener) {
            ((DetailsPageListener) context.activity).onPageChanged(pageIndex);
        }
    }

    private String wrapHtml(String html) {
        // The shell fixes the viewport width and disables zoom, removes default margins, makes
        // images full width, hides svg elements and sets text colour, size and line height.
        html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}</style><style>img{padding:10px 0;width:100%;}</style><style>svg{display:none;}</style><style>p{color:#333333;font-size: 18px;line-height:30px;}div{color:#333333;font-size: 18px;line-height:30px;}</style></head><body>" + html + "</body></html>";
        // Removes, ignoring case, one exact play-button and progress markup fragment; any variant
        // of that markup stays in the page.
        html = html.replaceAll("(?i)" + "<i class=\"playBtn\"><label>0%<\\/label><span class=\"progress\"><b class=\"bar\"><\\/b><\\/span><\\/i>", "");
        return html;
    }

    @Override
    public void onClick(View v) {
        // The selected state set in showCurrentPage acts as the enabled flag. Example with 3
        // pages: home at index 2 jumps to 0, home at index 1 goes to 0, and next at index 1 goes
        // to 2.
        if (v.isSelected()) {
            if (v == homeButton) {
                // on the last page this button jumps back to the first page
                pageIndex = pageIndex >= pageCount - 1 ? 0 : pageIndex - 1;
            } else if (v == nextButton) {
                pageIndex += 1;
            } else {
                return;
            }
            showCurrentPage();
        }
    }
}
