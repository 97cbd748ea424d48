/*
 * Click handler that answers a click on any view by showing a short toast with fixed text, using
 * the MyFragment's activity as context.
 */
package com.evvovo.aivideo.fragment;

import android.view.View;
import android.widget.Toast;

class DevelopingToastListener implements View.OnClickListener{
    final MyFragment fragment;

    DevelopingToastListener(MyFragment myFragment){
        this.fragment=myFragment;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(fragment.getActivity(), "开发中...", Toast.LENGTH_SHORT).show();
    }
}
