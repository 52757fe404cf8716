package com.vallavel.lida.ui.fragment;

/**
 * The third tab of the live broadcast screen: the broadcast articles (category 58) of
 * RidingListFragment; a tap opens the article.
 */
public class RideDownFragment extends RidingListFragment {
}
