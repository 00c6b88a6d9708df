/*
 * Each method builds a dialog fragment through its factory and passes it to one helper, which
 * shows it on the activity's support fragment manager. Every dialog takes its simple class name as
 * its fragment tag. Showing commits a fragment transaction, so these calls belong where the
 * activity can still commit one; after its state is saved, DialogFragment.show throws
 * IllegalStateException.
 */
package com.proxy.gsougreen.common;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.proxy.gsougreen.bean.CheckAppBean;
import com.proxy.gsougreen.bean.ExpireBean;
import com.proxy.gsougreen.dialog.agreement.AgreementDialog;
import com.proxy.gsougreen.dialog.agreement.ExitDialog;
import com.proxy.gsougreen.dialog.update.UpdateDialog;
import com.proxy.gsougreen.ui.dialog.ExpireDialog;
import com.proxy.gsougreen.ui.dialog.LineTipDialog;
import com.proxy.gsougreen.ui.dialog.RealNameDialog;
import com.proxy.gsougreen.ui.dialog.VipTipDialog;
import com.proxy.gsougreen.ui.logoff.LogoffDialog;

/**
 * Opens the app's dialogs from any screen, each over the given activity.
 */
public final class GoCode {
    private GoCode() {
    }

    /**
     * Both UpdateDialog classes have the simple name UpdateDialog, so the update prompt and the
     * speed dialog get the same tag and a lookup by tag can't tell them apart.
     */
    private static void show(FragmentActivity activity, DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /** The user agreement asked for on a fresh install. */
    public static void showAgreementDialog(FragmentActivity activity) {
        show(activity, AgreementDialog.newInstance());
    }

    /** Tells the user the service can't be reached; its button leaves the app. */
    public static void goUserTipDialog(FragmentActivity activity) {
        show(activity, ExitDialog.newInstance());
    }

    /**
     * The bean goes to the update dialog's factory unchanged; nothing here checks it.
     */
    public static void updateAppDialog(FragmentActivity activity, CheckAppBean bean) {
        show(activity, UpdateDialog.newInstance(bean));
    }

    /** The account log-off notice. */
    public static void showDestroyDialog(FragmentActivity activity) {
        show(activity, LogoffDialog.newInstance());
    }

    /** The expiry popup with its image. */
    public static void showActivity(FragmentActivity activity, ExpireBean bean) {
        show(activity, ExpireDialog.newInstance(bean));
    }

    /** The VIP check's code 1: the account has no speed time left. */
    public static void showAdSpeedDialog(FragmentActivity activity) {
        // Uses the UpdateDialog in ui.dialog, written out in full because the imported
        // UpdateDialog is the update prompt used by updateAppDialog.
        show(activity, com.proxy.gsougreen.ui.dialog.UpdateDialog.newInstance());
    }

    /** The VIP check's code 10: a real-name check is needed first. */
    public static void showFaceDialog(FragmentActivity activity) {
        show(activity, RealNameDialog.newInstance());
    }

    /** What the line screen's two kinds of line are for. */
    public static void showLineTipDialog(FragmentActivity activity) {
        // The only dialog here made with its constructor instead of a newInstance factory.
        show(activity, new LineTipDialog());
    }

    /** The award of free minutes. */
    public static void goUserTimeDialog(FragmentActivity activity, String minutes) {
        // The minutes string is passed on as given; no parsing or range check happens here.
        show(activity, VipTipDialog.newInstance(minutes));
    }
}
