/*
 * Builds and shows one of several custom-layout AlertDialogs picked by DialogEnum. A Builder
 * collects texts, a list, listeners and the type, and build() wraps it in a DialogUtils. show()
 * then creates the dialog, swaps in the type's layout and wires that layout's views to the
 * Builder's listeners. The dialog on screen is kept in a static field shared by every instance, so
 * at most one dialog is tracked at a time. Showing a new one dismisses the old one, and each close
 * path, as well as closeDialog(), clears the field.
 */
package com.garvevo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;

import java.util.List;

/**
 * Format Dialog Util
 */

public class DialogUtils {


    /**
     * Shared by all DialogUtils instances and read by closeDialog(); null when no dialog is
     * tracked. Click handlers set it back to null after dismissing, so a later show() or
     * closeDialog() does not act on a closed dialog.
     */
    private static AlertDialog customDialog = null;

    /**
     * Read by show() and again by the click handlers when they fire, so listeners changed on the
     * Builder after build() are still the ones called.
     */
    private Builder builder;

    /**
     * Protected, so instances normally come from Builder.build(), which passes itself in.
     */
    protected DialogUtils(Builder builder) {
        this.builder = builder;
    }

    /**
     * Returns the static dialog, which may be null, or the dialog of another instance if that one
     * was shown later.
     */
    public AlertDialog getCustomDialog() {
        return customDialog;
    }

    public void show() {
        // Nothing is shown without a context or when the context is a finishing Activity, since
        // the dialog window could not be attached to it.
        if (builder.context != null && (!(builder.context instanceof Activity) || !((Activity) builder.context).isFinishing())) {
            // Keeps the one-dialog rule: a visible previous dialog is dismissed first, even if
            // another DialogUtils showed it.
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
                customDialog = null;
            }


            // getStyleForType throws IllegalArgumentException for UNKNOWN, the Builder default, so
            // setdialogEnum must have been called; the throw happens before any dialog exists.
            customDialog = new AlertDialog
                    .Builder(builder.context, DialogEnum.getStyleForType(builder.dialogEnum))
                    .create();
            // show() runs first so the window is set up; setContentView then replaces the whole
            // standard alert layout with the type's own layout, and the views below are looked up
            // in it through the decor view.
            customDialog.show();
            // The Builder defaults this to true, so a tap outside closes the dialog unless
            // dialogCanceled(false) was called. That close bypasses the click handlers, so the
            // field keeps the closed dialog until the next show() or closeDialog(), both of which
            // check isShowing().
            customDialog.setCanceledOnTouchOutside(builder.Canceled);
            customDialog.getWindow().setContentView(DialogEnum.getLayoutForType(builder.dialogEnum));
            View view = customDialog.getWindow().getDecorView();
            if (view == null) {
                throw new IllegalArgumentException("load view failed");
            }


            // Each case looks up ids that must exist in the layout getLayoutForType returns for
            // that type; a missing id gives a null view and a NullPointerException when it is
            // used.
            switch (builder.dialogEnum) {
                case INPUT:
                case NUMBER:
                case INPUTNUMBER:
                    // AlertDialog can set these flags when its own content has no text field,
                    // which keeps the soft keyboard away. Clearing them lets the EditText in the
                    // custom layout take focus and input, and the soft input mode asks for the
                    // keyboard at once.
                    customDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    customDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    // final so the positive handler can read the typed text at click time.
                    final EditText message = (EditText) view.findViewById(R.id.message);
                    Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
                    Button negativeButton = (Button) view.findViewById(R.id.negativeButton);

                    TextView title = (TextView) view.findViewById(R.id.title);

                    // A null value leaves the layout's own title, hint or text in place.
                    if (builder.title != null) {
                        title.setText(builder.title);
                    }
                    if (builder.hint != null) {
                        message.setHint(builder.hint);
                    }

                    if (builder.message != null) {
                        message.setText(builder.message);
                    }

                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (message.getText().length() == 0) {
                                ToastUtil.showToast(builder.context, "请填写内容");
                            }

                            // Kept in a local before the callback because the callback may show
                            // another dialog or call closeDialog(), which replaces the static. The
                            // check below then clears the field only if it still holds this
                            // dialog, so a dialog opened from inside the callback stays tracked.
                            AlertDialog dialog = customDialog;
                            if (builder.onchickListener != null) {
                                // The only callback that receives user text; every other
                                // OnsureLinstener call in this class passes an empty string.
                                builder.onchickListener.OnsureLinstener(message.getText().toString());
                            }

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (customDialog == dialog) {
                                customDialog = null;
                            }

                        }
                    });

                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.onchickListener != null) {
                                builder.onchickListener.OncancelLinstener("");
                            }

                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });

                    break;
                // Two-button confirm: the positive and negative labels and the body text come from
                // the Builder, each null value keeping the layout's text. Both buttons report to
                // onchickListener with an empty string and then close.
                case Butun2:
                    TextView context_text = (TextView) view.findViewById(R.id.context_text);
                    Button positiveButtonbutton = (Button) view.findViewById(R.id.positiveButton);
                    Button negativeButton2 = (Button) view.findViewById(R.id.negativeButton);

                    if (builder.positive != null) {
                        positiveButtonbutton.setText(builder.positive);
                    }

                    if (builder.negative != null) {
                        negativeButton2.setText(builder.negative);
                    }

                    if (builder.context_text != null) {
                        context_text.setText(builder.context_text);
                    }

                    positiveButtonbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.onchickListener != null) {
                                builder.onchickListener.OnsureLinstener("");
                            }

                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });

                    negativeButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.onchickListener != null) {
                                builder.onchickListener.OncancelLinstener("");
                            }

                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });
                    break;
                // Single-action notice: tv_cancel is the only button wired, and it fires
                // OnsureLinstener, not OncancelLinstener.
                case PROMPT:

                    TextView tv_context_text = (TextView) view.findViewById(R.id.tv_context_text);

                    TextView tv_cancels = (TextView) view.findViewById(R.id.tv_cancel);
                    if (builder.context_text != null) {
                        tv_context_text.setText(builder.context_text);
                    }

                    // ensure_text replaces the button label only when StringUtils.isEmpty reports
                    // it as not empty; otherwise the layout's label stays.
                    if (!StringUtils.isEmpty(builder.ensure_text)) {
                        tv_cancels.setText(builder.ensure_text);
                    }

                    tv_cancels.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.onchickListener != null) {
                                builder.onchickListener.OnsureLinstener("");
                            }

                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });

                    break;
                // Each target reports a fixed index to onShareChickListener before closing:
                // weibo_layout 0, qzone_layout 1, weixin_layout 2, weixin_friend_layout 3,
                // qq_layout 4. Receivers must use the same numbering. share_cancel closes without
                // any callback.
                case SHARE:
                    RelativeLayout share_cancel = (RelativeLayout) view.findViewById(R.id.share_cancel);
                    RelativeLayout weibo_layout = (RelativeLayout) view.findViewById(R.id.weibo_layout);
                    RelativeLayout qzone_layout = (RelativeLayout) view.findViewById(R.id.qzone_layout);
                    RelativeLayout weixin_layout = (RelativeLayout) view.findViewById(R.id.weixin_layout);
                    RelativeLayout weixin_friend_layout = (RelativeLayout) view.findViewById(R.id.weixin_friend_layout);
                    RelativeLayout qq_layout = (RelativeLayout) view.findViewById(R.id.qq_layout);

                    share_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });

                    weibo_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.onShareChickListener != null) {
                                builder.onShareChickListener.OnShareListener(0);
                            }
                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });

                    qzone_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.onShareChickListener != null) {
                                builder.onShareChickListener.OnShareListener(1);
                            }
                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });

                    weixin_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.onShareChickListener != null) {
                                builder.onShareChickListener.OnShareListener(2);
                            }
                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });

                    weixin_friend_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (builder.onShareChickListener != null) {
                                builder.onShareChickListener.OnShareListener(3);
                            }

                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });

                    qq_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (builder.onShareChickListener != null) {
                                builder.onShareChickListener.OnShareListener(4);
                            }

                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });


                    break;
                // The adapter and item clicks are set up only for a non-null, non-empty
                // listString; otherwise the list stays empty and only dialog_cancel can close the
                // dialog.
                case POPDOWNBOX:
                    RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.pop_down_layout);
                    ListView pop_down_listview = (ListView) view.findViewById(R.id.pop_down_listview);
                    TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);

                    if (builder.listString != null && builder.listString.size() > 0) {
                        CommonAdapter<String> downAdapter = new CommonAdapter<String>(builder.context,
                                builder.listString, R.layout.pop_down_item) {
                            @Override
                            public void convert(ViewHolder helper, String item, int position) {
                                // A null entry shows as an empty row.
                                if (item != null) {
                                    ((TextView) helper.getView(R.id.pop_item_text)).setText(item);
                                } else {
                                    ((TextView) helper.getView(R.id.pop_item_text)).setText("");
                                }
                            }
                        };
                        pop_down_listview.setAdapter(downAdapter);

                        pop_down_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                if (builder.listItemListener != null) {

                                    // position indexes straight into listString, the same list the
                                    // adapter was built from, so the callback gets the string the
                                    // row shows while that list is unchanged. A click closes the
                                    // dialog only when a listItemListener is set; without one,
                                    // item taps do nothing.
                                    builder.listItemListener.OnItemString(builder.listString.get(position), position);

                                    // The null check covers a callback that has already closed the
                                    // dialog, for example through closeDialog().
                                    if (customDialog != null) {
                                        customDialog.dismiss();
                                        customDialog = null;
                                    }
                                }

                            }
                        });
                    }


                    dialog_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (customDialog != null) {
                                customDialog.dismiss();
                                customDialog = null;
                            }
                        }
                    });
                    break;

                // Tapping the rl_all view closes the dialog without any callback.
                case SIGN:
                    view.findViewById(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (customDialog != null) {
                                customDialog.dismiss();
                                customDialog = null;
                            }
                        }
                    });
                    break;
                // OnsureLinstener fires right away when the dialog is shown, not on a click. No
                // views are wired, so the dialog closes only through closeDialog(), the back key,
                // or an outside touch when allowed.
                case UPDATA:
                    if (builder.onchickListener != null) {
                        builder.onchickListener.OnsureLinstener("");
                    }

                    break;
                // Fills tv_name, tv_idcard and tv_title from the Builder. tv_save fires
                // OnsureLinstener and tv_cancel fires OncancelLinstener, both with an empty
                // string, and each then closes.
                case SAVE:

                    TextView tv_save = (TextView) view.findViewById(R.id.tv_save);

                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);

                    TextView tv_idcard = (TextView) view.findViewById(R.id.tv_idcard);

                    TextView tv_title = (TextView) view.findViewById(R.id.tv_title);

                    if (builder.userName != null) {
                        tv_name.setText(builder.userName);
                    }

                    if (builder.title != null) {
                        tv_title.setText(builder.title);
                    }

                    if (builder.IdCrad != null) {
                        tv_idcard.setText(builder.IdCrad);
                    }


                    if (builder.positive != null) {
                        tv_save.setText(builder.positive);
                    }

                    if (builder.negative != null) {
                        tv_cancel.setText(builder.negative);
                    }

                    // Applied after positive, so when both are set context_text becomes the
                    // tv_save label.
                    if (builder.context_text != null) {
                        tv_save.setText(builder.context_text);
                    }

                    tv_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (builder.onchickListener != null) {
                                builder.onchickListener.OnsureLinstener("");
                            }

                            customDialog.dismiss();
                            customDialog = null;

                        }
                    });

                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.onchickListener != null) {
                                builder.onchickListener.OncancelLinstener("");
                            }

                            customDialog.dismiss();
                            customDialog = null;
                        }
                    });

                    break;
            }
        }
    }

    /**
     * Dialog kinds. Each kind except UNKNOWN has a layout and a style; UNKNOWN is the Builder
     * default and makes both lookups throw.
     */
    public enum DialogEnum {
        INPUT,
        NUMBER,
        INPUTNUMBER,
        Butun2,
        POPDOWNBOX,
        SHARE,
        SIGN,
        PROMPT,
        SAVE,
        UPDATA,
        UNKNOWN;

        /**
         * All real types share the same full-transparent style; only UNKNOWN reaches the default
         * branch and throws.
         */
        public static int getStyleForType(DialogEnum type) {
            switch (type) {
                case INPUT:
                case NUMBER:
                case INPUTNUMBER:
                case Butun2:
                case PROMPT:
                case SHARE:
                case POPDOWNBOX:
                case SIGN:
                case UPDATA:
                case SAVE:
                    return R.style.activity_full_transparent;
                default:
                    throw new IllegalArgumentException("无效Dilaog类型");
            }
        }

        /**
         * The view ids show() uses for a type must exist in the layout returned here; UNKNOWN
         * throws.
         */
        public static int getLayoutForType(DialogEnum type) {

            switch (type) {
                case INPUT:
                    return R.layout.dialog_input_layout;
                case NUMBER:
                    return R.layout.dialog_number_layout;
                case INPUTNUMBER:
                    return R.layout.dialog_inputnumber_layout;
                case Butun2:
                    return R.layout.dialog_button_layout;
                case PROMPT:
                    return R.layout.prompt_layout;
                case SHARE:
                    return R.layout.share_layout;
                case POPDOWNBOX:
                    return R.layout.pop_down_layout;
                case SIGN:
                    return R.layout.sign_layout;
                case UPDATA:
                    return R.layout.upda_dialog_layout;
                case SAVE:
                    return R.layout.save_dialog_layout;
                default:
                    throw new IllegalArgumentException("无效Dilaog类型");
            }
        }
    }

    /**
     * Collects settings for show(). Every setter returns this for chaining, and nothing is checked
     * until show() runs. Which fields matter depends on the type: title is used by INPUT, NUMBER,
     * INPUTNUMBER and SAVE, context_text by Butun2, PROMPT and SAVE, and listString by POPDOWNBOX.
     */
    public static class Builder {
        protected DialogUtils.DialogEnum dialogEnum = DialogUtils.DialogEnum.UNKNOWN;
        protected String context_text;
        protected String ensure_text;
        protected String message;
        protected String title;
        protected String hint;
        protected String negative;
        protected String positive;
        private boolean isDismiss = true;
        protected OnChickListener onchickListener = null;
        protected OnShareChickListener onShareChickListener = null;
        protected ListItemListener listItemListener = null;
        protected Context context;
        /**
         * Whether a touch outside closes the dialog; the constructor sets it to true.
         */
        private boolean Canceled;

        protected List<String> listString;
        protected String userName;
        protected String IdCrad;
        protected onGroupClickListener onGroupClickListener;

        public DialogUtils.Builder.onGroupClickListener getOnGroupClickListener() {
            return onGroupClickListener;
        }

        public DialogUtils.Builder setOnGroupClickListener(DialogUtils.Builder.onGroupClickListener onGroupClickListener) {
            this.onGroupClickListener = onGroupClickListener;
            return this;
        }

        public DialogUtils.Builder setdialogEnum(DialogUtils.DialogEnum dialogEnum) {
            this.dialogEnum = dialogEnum;
            return this;
        }

        public DialogUtils.Builder setcontextText(String text) {
            this.context_text = text;
            return this;
        }

        public DialogUtils.Builder setEnsureText(String text) {
            this.ensure_text = text;
            return this;
        }


        public DialogUtils.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DialogUtils.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogUtils.Builder setName(String name) {
            this.userName = name;
            return this;
        }

        public DialogUtils.Builder setIdCrad(String idcard) {
            this.IdCrad = idcard;
            return this;
        }

        public DialogUtils.Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Label for the negative button in Butun2 and for tv_cancel in SAVE.
         */
        public DialogUtils.Builder StringNegative(String nagative) {
            this.negative = nagative;
            return this;
        }

        /**
         * Label for the positive button in Butun2 and for tv_save in SAVE, where a non-null
         * context_text replaces it.
         */
        public DialogUtils.Builder StringPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public DialogUtils.Builder dialogCanceled(boolean isCanceled) {
            this.Canceled = isCanceled;
            return this;
        }


        /**
         * Stored by reference; POPDOWNBOX reads this same list both to fill the rows and to look
         * up clicked items.
         */
        public DialogUtils.Builder StringList(List<String> listString) {
            this.listString = listString;
            return this;
        }

        /**
         * Canceled starts as true; the type stays UNKNOWN until setdialogEnum, which show() needs.
         */
        public Builder(Context context) {
            this.context = context;
            Canceled = true;
        }

        /**
         * Only wraps this Builder; no dialog is created until show().
         */
        public DialogUtils build() {

            DialogUtils instance = new DialogUtils(this);

            return instance;
        }




        public DialogUtils.Builder setOnListItemListener(DialogUtils.Builder.ListItemListener listener) {
            this.listItemListener = listener;
            return this;
        }

        public DialogUtils.Builder setOnChickListener(DialogUtils.Builder.OnChickListener listener) {
            this.onchickListener = listener;
            return this;
        }

        public DialogUtils.Builder setOnShareChickListener(DialogUtils.Builder.OnShareChickListener listener) {
            this.onShareChickListener = listener;
            return this;
        }

        public boolean isDismiss() {
            return isDismiss;
        }

        public DialogUtils.Builder setDismiss(boolean dismiss) {
            isDismiss = dismiss;
            return this;
        }

        /**
         * type is the index fixed in the SHARE case of show(), from 0 to 4.
         */
        public interface OnShareChickListener {
            void OnShareListener(int type);
        }

        public interface onGroupClickListener {
            void onGroupLinstener();
        }

        /**
         * OnsureLinstener gets the typed text for INPUT, NUMBER and INPUTNUMBER and an empty
         * string otherwise; OncancelLinstener always gets an empty string.
         */
        public interface OnChickListener {
            void OnsureLinstener(String string);
            void OncancelLinstener(String string);
        }

        /**
         * Receives the clicked entry of listString and its position.
         */
        public interface ListItemListener {
            void OnItemString(String string, int position);
        }
    }

    /**
     * Closes the tracked dialog from anywhere, for example from a callback or another screen,
     * using cancel() rather than dismiss(). synchronized orders closeDialog() calls among
     * themselves, but show() and the click handlers do not take that lock. Any exception is
     * printed and the field is still cleared, so the next show() starts fresh.
     */
    public static synchronized void closeDialog() {
        try {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.cancel();
                customDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            customDialog = null;
        }
    }
}
