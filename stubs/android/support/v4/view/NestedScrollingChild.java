package android.support.v4.view;

/**
 * Stand-in for the pre-AndroidX support library's NestedScrollingChild, which the served
 * SmartRefreshLayout kernel (built against the support library, meant to be jetified) tests views
 * against. No AndroidX view implements it.
 */
public interface NestedScrollingChild {
}
