/*
 * Runs after a native ad loads: evicts the adapter's cached entry by ad unit ID, then reports an
 * impression to the listener if set.
 */
package app.ads.support;

class ImpressionRunnable implements Runnable{
        final OnAdLoadedListener listener;
        ImpressionRunnable(OnAdLoadedListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            AdCache.getInstance().remove(listener.loadTask.adapter.adUnitId);

            if (listener.loadTask.listener != null){
                listener.loadTask.listener.onAdImpression();
            }
        }
    }
