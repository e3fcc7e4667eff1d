/*
 * Puts the clicked client in the static HJ_ClientDetailActivity.tempClient and then starts that
 * activity with no extras. The field is set first so it is in place when the page opens.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.Client;

/**
 * Opens one member detail page.
 */
class ClientItemClickListener implements View.OnClickListener {
    final ClientListAdapter adapter;
    final Client client;

    ClientItemClickListener(ClientListAdapter adapter, Client client) {
        this.adapter = adapter;
        this.client = client;
    }

    @Override
    public void onClick(View view) {
        HJ_ClientDetailActivity.tempClient = client;
        adapter.activity.startCOActivity(HJ_ClientDetailActivity.class);
    }
}
