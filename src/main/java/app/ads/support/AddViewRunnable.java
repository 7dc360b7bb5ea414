/*
 * Posted to the main thread to replace everything in the load task's container with one populated
 * ad view, then report an impression to the load task's listener if one is set.
 */
package app.ads.support;

import android.view.View;

class AddViewRunnable implements Runnable {
        final View view;
        final OnAdLoadedListener listener;

        AddViewRunnable(OnAdLoadedListener listener, View view) {
            this.listener = listener;
            this.view = view;
        }

        @Override
        public void run() {
            // With no container the view is dropped and no impression is reported.
            if (listener.loadTask.container != null){
                listener.loadTask.container.removeAllViews();
                listener.loadTask.container.addView(view);

                if (listener.loadTask.listener != null){
                    listener.loadTask.listener.onAdImpression();
                }
            }
        }
    }
