package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on click; the stored listener is not used by this click.
 */
class CancelDialogListener implements DialogInterface.OnClickListener
{
    final DeleteAddressClickListener listener;
    
    CancelDialogListener(DeleteAddressClickListener paramDeleteAddressClickListener)
    {
      this.listener = paramDeleteAddressClickListener;
    }
    
    /**
     * Cancels the dialog and does nothing else.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
      paramDialogInterface.cancel();
    }
}
