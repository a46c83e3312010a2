// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the text footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * One line of text under the content while pulling up. The texts are shared by every footer, so
 * an activity may change them (e.g. REFRESH_FOOTER_PULLING) before its layout is shown.
 */
public class ClassicsFooter extends TextView {

    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(REFRESH_FOOTER_PULLING);
    }

    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToLoad:
                setText(REFRESH_FOOTER_RELEASE);
                break;
            case Loading:
                setText(REFRESH_FOOTER_LOADING);
                break;
            case LoadFinish:
                setText(REFRESH_FOOTER_FINISH);
                break;
            default:
                setText(REFRESH_FOOTER_PULLING);
                break;
        }
    }
}
