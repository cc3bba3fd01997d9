package com.dorrolia.framework.widget.status;

/**
 * Makes a page's own empty and error views; a null result makes FMStatusLayout use the common ones.
 */
public interface StatusViewFactory {
    EmptyStatusView createEmptyView();

    ErrorStatusView createErrorView();
}
