/*
 * Runnable that, when run, tells the given ActionBarTabs to dismiss its splash.
 */
package com.norrevik.builderlite;

class TabsRefreshTask implements Runnable {
    final ActionBarTabs tabs;

    TabsRefreshTask(final ActionBarTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void run() {
        tabs.dismissSplash();
    }

}
