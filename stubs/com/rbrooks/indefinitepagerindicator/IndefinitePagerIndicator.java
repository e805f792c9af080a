// Stand-in for the IndefinitePagerIndicator library's view: one dot per page, the current one marked.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndefinitePagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount;
    private int current;

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        // Ignores the dot colour and size attributes that the library reads from attrs.
        super(context, attrs);
    }

    public void attachToViewPager2(ViewPager2 pager) {
        if (pager.getAdapter() != null) {
            setDotCount(pager.getAdapter().getItemCount());
        }
        current = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
    }

    public void setDotCount(int count) {
        dotCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float step = radius * 3;
        float start = (getWidth() - step * (dotCount - 1)) / 2f;
        for (int i = 0; i < dotCount; i++) {
            paint.setColor(i == current ? Color.parseColor("#25DFBE") : Color.GRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
