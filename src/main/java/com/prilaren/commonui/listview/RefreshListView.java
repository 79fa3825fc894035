/*
 * A builder that wires a RefreshLayout and its ListView together. The buildForbid calls only set
 * flags, and buildInflate applies them together with the adapter, colors and listeners, so those
 * calls must come before it. The finish methods end a running refresh or load and need
 * buildInflate to have run first.
 */
package com.prilaren.commonui.listview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * RefreshListView
 */

public class RefreshListView {

    private static final String TAG = RefreshListView.class.getSimpleName();
    private RefreshLayout swipeLayout;
    private boolean allowRefresh = true;
    private boolean allowLoad = true;

    /**
     * 禁止刷新
     */
    public RefreshListView buildForbidRefresh(){
        allowRefresh = false;
        return this;
    }

    /**
     * 禁止加载更多
     */
    public RefreshListView buildForbidLoad(){
        allowLoad = false;
        return this;
    }

    public RefreshListView buildInflate(RefreshLayout swipeLayout, ListAdapter adapter,
                                           SwipeRefreshLayout.OnRefreshListener refreshListener, RefreshLayout.OnLoadListener loadListener){
        // The layout must already contain a ListView child, because getListView returns null
        // otherwise.
        ListView swipeList = swipeLayout.getListView();
        TextView tv = new TextView(swipeList.getContext());
        tv.setHeight(0);
        // Adding an invisible footer before setAdapter makes the list wrap the adapter with header
        // and footer support. The loading footer that setLoading adds and removes later relies on
        // that wrapping.
        swipeList.addFooterView(tv);
        swipeList.setAdapter(adapter);

        this.swipeLayout = swipeLayout;
        // 下拉刷新
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeLayout.setOnRefreshListener(refreshListener);
        swipeLayout.setOnLoadListener(loadListener);
        swipeLayout.allowRefresh(allowRefresh);
        swipeLayout.allowLoad(allowLoad);
        return this;
    }

    /**
     * Loading的 close
     */
    public void onLoadingFinish(){
        if(swipeLayout.isLoading()){
            swipeLayout.setLoading(false);
        }
    }

    /**
     * Refresh的 close
     */
    public void onRefreshFinish(){
        if(swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
    }
}
