/*
 * Reloads the image verification code for the activity's sessionId into ivVerificationCode.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;

/**
 * Refreshes the password reset verification image.
 */
class RefreshVerificationCodeClickListener implements View.OnClickListener {
    final HJ_ForgetPasswordActivity activity;

    RefreshVerificationCodeClickListener(HJ_ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The t parameter, set to the current UTC time string, makes each URL distinct. Memory and
        // disk caching are also skipped, so Glide fetches a new image instead of showing a cached
        // one.
        Glide.with(BaseActivity.currentActivity)
                .load(InterfaceUitls.getImageUrl("/Shared/VerificationCode.ashx?sessionId=" + activity.sessionId + "&t=" + ViewUtil.getUTCTimeStr()))
                .thumbnail(0.1f)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(activity.ivVerificationCode);
    }
}
