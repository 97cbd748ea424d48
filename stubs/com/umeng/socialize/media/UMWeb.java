// Stand-in: replaces UMWeb, the web link share content of the social share SDK (com.umeng.socialize.media).
// Written from the app's callers.
package com.umeng.socialize.media;

/**
 * A web link to share, with its title and description.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
