/*
 * Draws a horizontal divider under RecyclerView items. The constructor turns a width in dp into a
 * pixel stroke width on one Paint, getItemOffsets reserves that many pixels below each item, and
 * onDraw paints the line inside that reserved gap.
 */
package selrotro.coachingapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;

    /**
     * For example, 1 dp gives a 3 px stroke on a screen with density 3, and 2.75 px on density
     * 2.75.
     */
    public ListDividerDecoration(Context context, int color, float width) {
        paint = new Paint();
        paint.setColor(color);
        float strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only items whose position is below state.getItemCount() get the bottom gap. The others get none.
        if (pos < state.getItemCount()) {
            // The cast truncates, so a 2.75 px stroke reserves only 2 px.
            outRect.set(0, 0, 0, (int) paint.getStrokeWidth());
        } else {
            outRect.setEmpty();
        }
    }

    // Draws a divider line below each child view.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Half the stroke, truncated: a 3 px stroke gives 1, which puts the line's center 1 px
        // below the item's bottom, inside the gap reserved in getItemOffsets.
        int offset = (int) (paint.getStrokeWidth() / 2);

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (pos < state.getItemCount()) {
                c.drawLine(view.getLeft(), view.getBottom() + offset, view.getRight(), view.getBottom() + offset, paint);
            }
        }
    }

}
