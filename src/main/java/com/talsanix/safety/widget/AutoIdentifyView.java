/*
 * Five-box code entry widget: an EditText with a hidden cursor takes the typed text, and
 * afterTextChanged copies each character into its own TextView box and sets each box's background.
 * Filled boxes and the next empty one get the focus drawable and later boxes the normal one.
 * setErrorBg paints every box with the error drawable until the next text change. After each
 * non-empty change the CompleteListener, if set, gets the trimmed text and whether it fills all
 * boxes.
 */
package com.talsanix.safety.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsanix.safety.R;

import java.util.LinkedList;
import java.util.List;

/**
 * @ClassName AutoIdentifyView
 * @Description 验证码输入框
 **/
public class AutoIdentifyView extends RelativeLayout implements TextWatcher {
    //列表
    private List<TextView> textViews = new LinkedList<>();
    private EditText editCode;
    private int currentPosition = 0;
    /**
     * Trimmed copy of the last text seen by afterTextChanged; null until the first change, so
     * getText returns null before any input.
     */
    private String inputContent;
    /**
     * Drawable resource IDs assigned in init and applied with setBackgroundResource.
     */
    private int boxBgFocus, boxBgNormal, boxBgError;

    private CompleteListener completeListener;

    public AutoIdentifyView(Context context) {
        super(context);
        init(context, null);
    }

    public AutoIdentifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The inflated layout must contain identify1 to identify5 and editCode; the boxes are
        // added in ID order so list index i shows character i.
        LayoutInflater.from(context).inflate(R.layout.view_auto_identify, this);
        TextView iden1 = findViewById(R.id.identify1);
        TextView iden2 = findViewById(R.id.identify2);
        TextView iden3 = findViewById(R.id.identify3);
        TextView iden4 = findViewById(R.id.identify4);
        TextView identify5 = findViewById(R.id.identify5);
        editCode = findViewById(R.id.editCode);
        //添加到集合
        textViews.clear();
        textViews.add(iden1);
        textViews.add(iden2);
        textViews.add(iden3);
        textViews.add(iden4);
        textViews.add(identify5);
        boxBgFocus  = R.drawable.identify_back_focus_shape;
        boxBgNormal = R.drawable.identify_back_shape;
        boxBgError  = R.drawable.identify_back_red_shape;
        editCode.addTextChangedListener(this);
        editCode.setCursorVisible(false);
        iden1.setBackgroundResource(boxBgFocus);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //获取输入字符串,遍历并判断赋值
        inputContent = s.toString().trim();
        // Empty after trimming, for example only spaces, resets every box and does not call the
        // listener.
        if(TextUtils.isEmpty(inputContent)) {
            for(int i = 0;i < textViews.size();i++){
                TextView textView = textViews.get(i);
                if(i == 0) { //第一个设置为焦点背景
                    setBg(textView,true);
                }else{
                    setBg(textView,false);
                }
                textView.setText("");
            }
        }else{
            // Example with "12": boxes 0 and 1 show "1" and "2" with the focus drawable, box 2 is
            // empty but focused as the next slot, and boxes 3 and 4 are empty and normal;
            // characters past the fifth are not shown.
            for(int i = 0;i < textViews.size();i++){
                TextView textView = textViews.get(i);
                if(i < inputContent.length()){   //如果当前文本框索引小于输入内容长度
                    char charInput = inputContent.charAt(i);
                    String resultChar = String.valueOf(charInput);
                    textView.setText(resultChar);
                    setBg(textView,true);
                }else if(i == inputContent.length()){
                    setBg(textView,true);
                    textView.setText("");
                }else{
                    textView.setText("");
                    setBg(textView,false);
                }
            }
            if(completeListener != null){
                // hasComplete becomes true once the length reaches the box count, five here, and
                // stays true for longer input.
                completeListener.onCompleted(inputContent,inputContent.length() >= textViews.size());
            }
        }

    }

    public EditText getEditCode() {
        return editCode;
    }

    /**
     * 设置输入框背景
     */

    private void setBg(TextView textView,boolean isFocus){
        if(textView != null){
            textView.setBackgroundResource(isFocus ? boxBgFocus : boxBgNormal);
        }
    }

    /**
     * 设置输入框错误背景
     */
    public void setErrorBg(){
        for (TextView textView : textViews) {
            textView.setBackgroundResource(boxBgError);
        }
    }

    @Override
    public void setEnabled(boolean enabled){
        // Forwards the state to the EditText and each box, because enabling or disabling a layout
        // does not change its children.
        super.setEnabled(enabled);
        editCode.setEnabled(enabled);
        for(int i = 0;i < textViews.size();i++){
            textViews.get(i).setEnabled(enabled);
        }
    }

    public String getText(){
        return inputContent;
    }

    public void clearText(){
        // Clearing editCode triggers afterTextChanged, which empties the boxes, resets their
        // backgrounds and sets inputContent to the empty string before this loop runs.
        editCode.setText("");

        for(int i = 0;i < textViews.size();i++){
            textViews.get(i).setText("");

        }
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public interface CompleteListener{
        void onCompleted(String content,boolean hasComplete);
    }


}
