package com.garvevo.utils;

import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one of a row of tab buttons checked and reports each change to the listener. A tab that
 * only opens another screen calls setCheckedOpen(true) from the listener: the check then goes
 * back to the tab shown before, without reporting it again.
 */
public class TabSwitcher implements CompoundButton.OnCheckedChangeListener {

    public interface OnTabCheckedChangedListener {
        void onTabCheckedChanged(CompoundButton button, boolean isChecked);
    }

    private final List<CompoundButton> mTabs = new ArrayList<>();
    private OnTabCheckedChangedListener mListener;
    private CompoundButton mCurrent;
    private boolean mCheckedOpen;
    private boolean mQuiet;

    public void init(View root, int... ids) {
        mTabs.clear();
        for (int id : ids) {
            CompoundButton tab = (CompoundButton) root.findViewById(id);
            tab.setOnCheckedChangeListener(this);
            mTabs.add(tab);
            if (tab.isChecked()) {
                mCurrent = tab;
            }
        }
    }

    public void setListener(OnTabCheckedChangedListener listener) {
        mListener = listener;
    }

    public void checked(int id) {
        for (CompoundButton tab : mTabs) {
            if (tab.getId() == id) {
                tab.setChecked(true);
            }
        }
    }

    public void setCheckedOpen(boolean checkedOpen) {
        mCheckedOpen = checkedOpen;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (mQuiet) {
            return;
        }
        if (!isChecked) {
            if (button == mCurrent) {
                // a checked tab was unchecked directly: it stays the one shown
                setQuietly(button, true);
            }
            return;
        }
        CompoundButton previous = mCurrent;
        mCurrent = button;
        for (CompoundButton tab : mTabs) {
            if (tab != button && tab.isChecked()) {
                setQuietly(tab, false);
                notifyListener(tab, false);
            }
        }
        mCheckedOpen = false;
        notifyListener(button, true);
        if (mCheckedOpen) {
            mCheckedOpen = false;
            setQuietly(button, false);
            if (previous != null && previous != button) {
                setQuietly(previous, true);
            }
            mCurrent = previous;
        }
    }

    private void setQuietly(CompoundButton tab, boolean checked) {
        mQuiet = true;
        tab.setChecked(checked);
        mQuiet = false;
    }

    private void notifyListener(CompoundButton tab, boolean isChecked) {
        if (mListener != null) {
            mListener.onTabCheckedChanged(tab, isChecked);
        }
    }
}
