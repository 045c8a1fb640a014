// Stand-in for AndroidTagView (co.lujun.androidtagview.TagView), which no registry serves.
// One tag: its text on a coloured background.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView here; the library's TagView is a plain View that draws its text itself.
 */
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(2 * padding, padding, 2 * padding, padding);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setText(text);
        setTagBackgroundColor(Color.parseColor("#EEEEEE"));
        setTagTextColor(Color.parseColor("#666666"));
    }

    public void setTagBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }
}
