/*
 * Dialog button handler that just cancels the dialog it is attached to, whatever button index is
 * passed.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{
    final DeleteAddressClickListener listener;
    
    CancelDialogListener(DeleteAddressClickListener listener)
    {
      this.listener = listener;
    }
    
    public void onClick(DialogInterface dialog, int which)
    {
      dialog.cancel();
    }
}
