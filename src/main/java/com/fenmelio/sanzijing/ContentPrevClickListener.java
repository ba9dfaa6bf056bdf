/*
 * Steps back one page: index drops by one (5 becomes 4) before loadBook runs, so the reload and
 * the redraw both use the new index.
 */
package com.fenmelio.sanzijing;

import android.view.View;

final class ContentPrevClickListener implements View.OnClickListener {
    final Activity_Content content;
    
    ContentPrevClickListener(Activity_Content activity) {
        content = activity;
    }
       
    @Override
    public final void onClick(View v) {			
        content.index--;
        content.loadBook();
        content.updateViews();
    }
}
