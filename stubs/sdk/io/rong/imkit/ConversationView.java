// Stand-in for RongCloud IMKit 2.x's conversation view (the IM kit's conversation area that the
// chat layouts place), which no registry serves. Its plainest working form: the messages the RongIM
// stand-in holds for the conversation's target (the targetId of the screen's rong:// URI) in a list,
// a text field and a send button that sends the text through RongIM.sendMessage as a TextMessage and
// shows it in the list.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationView extends LinearLayout {

    private final String mTargetId;
    private final ArrayAdapter<String> mMessages;
    private final EditText mInput;

    public ConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        mTargetId = ((Activity) base).getIntent().getData().getQueryParameter("targetId");

        mMessages = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
        for (Message message : RongIM.getInstance().getSentMessages()) {
            if (mTargetId.equals(message.getTargetId()) && message.getContent() instanceof TextMessage) {
                mMessages.add(((TextMessage) message.getContent()).getContent());
            }
        }
        ListView list = new ListView(context);
        list.setAdapter(mMessages);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        mInput = new EditText(context);
        mInput.setHint("请输入消息");
        mInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bar.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void send() {
        String text = mInput.getText().toString();
        if (text.trim().length() == 0) {
            return;
        }
        Message message = RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId,
                TextMessage.obtain(text));
        if (message != null) {
            mMessages.add(text);
            mInput.setText("");
        }
    }
}
