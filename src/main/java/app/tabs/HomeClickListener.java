/*
 * Handles clicks on the main screen's controls, with one listener instance per button and an
 * action index choosing the behaviour. Each branch reads and calls into the MainActivity it holds.
 * It opens other screens, drives the selection and file-action listeners the activity exposes,
 * dismisses or acts on the permission dialog, or switches tabs. Those listeners may be null, and
 * most branches skip their call in that case. Branches 2 and 7 instead re-read the field after a
 * first call and raise if it has become null.
 */
package app.tabs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.DirectMessageActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PremiumActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity;

import app.status.ShareAdUtils;
import app.di.factory.BaseFragment;
import appcompat.HostActivity;
import androidx.appcompat.app.AlertDialog;
import selection.FileSelectionListener;
import selection.FileActionListener;
import intrinsics.Intrinsics;
import com.lanrinor.statussaver.savevideos.downloader.R;

/**
 * View.OnClickListener for MainActivity's buttons; the action index selects which button it serves.
 */
public final class HomeClickListener implements View.OnClickListener  {

    /**
     * Action map: 0 settings, 1 cancel selection, 2 toggle all-selected and confirm, 3 share, 4 close
     * the permission dialog, 5 app details settings, 6 premium, 7 delete, 8 open WhatsApp, 9 to 12
     * tab buttons. Any other value opens direct chat.
     */
    public final int action;
    /**
     * All state read and changed on a click lives on this activity; the listener keeps none of its
     * own.
     */
    public final MainActivity activity;

    public HomeClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action=this.action;
        MainActivity activity=this.activity;
        switch (action) {
            // The event is logged before the settings screen starts, so it is recorded even if
            // starting the screen throws.
            case 0: {
                ShareAdUtils.logAnalyticsEvent(activity.getBaseActivity(),"home_setting_clck");
                activity.startActivity(new Intent(activity.getBaseActivity(), SettingActivity.class));
                return;
            }
            case 1: {
                // Both branches cancel the same listener, so the check for page 3 does not change
                // the result. A null listener makes the click a no-op.
                if (activity.getBinding().viewPager.getCurrentItem()==3) {
                    BaseFragment fileSelectionListener=activity.fileSelectionListener;
                    if (fileSelectionListener!=null) {
                        ((FileSelectionListener)fileSelectionListener).onCancel();
                    }
                } else {
                    BaseFragment fileSelectionListener=activity.fileSelectionListener;
                    if (fileSelectionListener!=null) {
                        ((FileSelectionListener)fileSelectionListener).onCancel();
                    }
                }
                return;
            }
            case 2: {
                // Both page branches run the same toggle and then confirm, so the page check does
                // not change the outcome. Example: with allSelected true, clearAllSelected runs
                // and then confirm is sent.
                if (activity.getBinding().viewPager.getCurrentItem()==3) {
                    if (activity.fileSelectionListener!=null) {
                        // Select-all flips before confirm is sent, and only while a selection
                        // fragment exists.
                        if (activity.allSelected) {
                            activity.clearAllSelected();
                        } else {
                            activity.markAllSelected();
                        }
                        BaseFragment fileSelectionListener=activity.fileSelectionListener;
                        // The field is read again after the all-selected change. A null here raises
                        // through throwUninitialized instead of silently skipping confirm.
                        if (fileSelectionListener==null) {
                            Intrinsics.throwUninitialized("fileSelectionListener");
                            throw null;
                        }
                        ((FileSelectionListener)fileSelectionListener).confirm();
                    }
                } else if (activity.fileSelectionListener!=null) {
                    if (activity.allSelected) {
                        activity.clearAllSelected();
                    } else {
                        activity.markAllSelected();
                    }
                    BaseFragment fileSelectionListener4=activity.fileSelectionListener;
                    if (fileSelectionListener4==null) {
                        Intrinsics.throwUninitialized("fileSelectionListener");
                        throw null;
                    }
                    ((FileSelectionListener)fileSelectionListener4).confirm();
                }
                return;
            }
            case 3: {
                // A previousTab of 0 or below stops the share and shows the select_items_first
                // string as a toast. Only positive values reach onShare, which is skipped when no
                // action listener is set.
                if (activity.previousTab <= 0) {
                    HostActivity baseActivity = activity.getBaseActivity();
                    String message = activity.getString(R.string.select_items_first);
                    Intrinsics.checkExpressionValue("getString(...)", message);
                    ShareAdUtils.showToast(baseActivity, message);
                } else {
                    BaseFragment fileActionListener=activity.selectionListener;
                    if (fileActionListener!=null) {
                        ((FileActionListener)fileActionListener).onShare();
                    }
                }
                return;
            }
            case 4: {
                AlertDialog videoListAction=activity.permissionSettingAlertDialog;
                if (videoListAction!=null) {
                    videoListAction.dismiss();
                }
                return;
            }
            case 5: {
                // Builds the app-details settings intent for this package from a package URI with
                // no fragment part.
                Intent intent=new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package","com.lanrinor.statussaver.savevideos.downloader",null));
                // The dialog is dismissed only after launch returns. If launch throws, the
                // exception is swallowed and the dialog stays open.
                try {
                    activity.settingsLauncher.launch(intent);
                    AlertDialog videoListAction2=activity.permissionSettingAlertDialog;
                    if (videoListAction2!=null) {
                        videoListAction2.dismiss();
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 6: {
                ShareAdUtils.logAnalyticsEvent(activity.getBaseActivity(),"home_iap_clck");
                activity.startActivity(new Intent(activity.getBaseActivity(), PremiumActivity.class));
                return;
            }
            case 7: {
                // Uses the same guard as share: a value of 0 or below shows the toast instead of
                // deleting.
                if (activity.previousTab <= 0) {
                    HostActivity baseActivity = activity.getBaseActivity();
                    String message = activity.getString(R.string.select_items_first);
                    Intrinsics.checkExpressionValue("getString(...)", message);
                    ShareAdUtils.showToast(baseActivity, message);
                } else {
                    BaseFragment fileActionListener2=activity.selectionListener;
                    if (fileActionListener2!=null) {
                        ((FileActionListener)fileActionListener2).onDelete();
                        // onDeleteComplete is called on the listener as re-read after onDelete. A
                        // listener cleared in between raises through throwUninitialized rather
                        // than being skipped.
                        BaseFragment fileActionListener3=activity.selectionListener;
                        if (fileActionListener3==null) {
                            Intrinsics.throwUninitialized("fileActionListener");
                            throw null;
                        }
                        ((FileActionListener)fileActionListener3).onDeleteComplete();
                    }
                }
                return;
            }
            case 8: {
                ShareAdUtils.logAnalyticsEvent(activity.getBaseActivity(),"home_whatsap_icon_clck");
                // Logs first, then passes the activity itself to its own open method as the
                // context.
                activity.openWhatsApp(activity);
                return;
            }
            // Action 9 selects tab 0, 10 selects tab 3, 11 selects tab 1 and 12 selects tab 2.
            // Tapping the tab that is already current does nothing, so selectTab is not re-run.
            case 9:
                if (activity.currentTab!=0) {
                    activity.selectTab(0);
                }
                return;
            case 10:
                if (activity.currentTab!=3) {
                    activity.selectTab(3);
                }
                return;
            case 11:
                if (activity.currentTab!=1) {
                    activity.selectTab(1);
                }
                return;
            case 12:
                if (activity.currentTab!=2) {
                    activity.selectTab(2);
                }
                return;
            // Every action not listed above, for example 13 or -1, logs the click and opens the
            // direct message screen.
            default: {
                ShareAdUtils.logAnalyticsEvent(activity.getBaseActivity(),"home_direct_chat_clck");
                activity.startActivity(new Intent(activity.getBaseActivity(), DirectMessageActivity.class));
                return;
            }
        }
    }
}
