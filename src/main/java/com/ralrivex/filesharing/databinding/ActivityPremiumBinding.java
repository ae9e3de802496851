/*
 * Gives the premium activity typed references to its subscribe, close and continue controls and to
 * three plan cards, each with a title, a buy label and an image. All of them are found once from
 * the root in the constructor. PremiumActivityTest drives the activity through these ids: clicking
 * a card should mark only that card's title, label and image, and btnSubscribe then requests that
 * card's plan.
 */
package com.ralrivex.filesharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lab.sharefiles.transferfiles.R;

public abstract class ActivityPremiumBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubscribe;
    @NonNull
    public final TextView tvContinueWithAds;
    /**
     * Typed as a TextView, not a Button, like tvContinueWithAds.
     */
    @NonNull
    public final TextView btnclose;
    /**
     * Cards pair with the titles, buy labels and images below: premium with premiumtitle,
     * txtbuygold and imgpremium, and standard and basic likewise.
     */
    @NonNull
    public final LinearLayout cardpremium;
    @NonNull
    public final LinearLayout cardstandard;
    @NonNull
    public final LinearLayout cardbasic;
    @NonNull
    public final TextView premiumtitle;
    @NonNull
    public final TextView standardtitle;
    @NonNull
    public final TextView basictitle;
    @NonNull
    public final TextView txtbuygold;
    @NonNull
    public final TextView txtbuystandard;
    @NonNull
    public final TextView txtbuybasic;
    @NonNull
    public final ImageView imgpremium;
    @NonNull
    public final ImageView imgbasic;
    @NonNull
    public final ImageView imgstandard;

    protected ActivityPremiumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.btnSubscribe = root.findViewById(R.id.btnSubscribe);
        this.tvContinueWithAds = root.findViewById(R.id.tvContinueWithAds);
        this.btnclose = root.findViewById(R.id.btnclose);
        this.cardpremium = root.findViewById(R.id.cardpremium);
        this.cardstandard = root.findViewById(R.id.cardstandard);
        this.cardbasic = root.findViewById(R.id.cardbasic);
        this.premiumtitle = root.findViewById(R.id.premiumtitle);
        this.standardtitle = root.findViewById(R.id.standardtitle);
        this.basictitle = root.findViewById(R.id.basictitle);
        this.txtbuygold = root.findViewById(R.id.txtbuygold);
        this.txtbuystandard = root.findViewById(R.id.txtbuystandard);
        this.txtbuybasic = root.findViewById(R.id.txtbuybasic);
        this.imgpremium = root.findViewById(R.id.imgpremium);
        this.imgbasic = root.findViewById(R.id.imgbasic);
        this.imgstandard = root.findViewById(R.id.imgstandard);
    }

    /**
     * Inflates unattached and without a parent, so no parent layout parameters apply at this
     * point.
     */
    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_premium, null, false, null);
    }
}
