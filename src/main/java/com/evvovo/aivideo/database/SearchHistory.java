package com.evvovo.aivideo.database;

/**
 * One search_info row: a searched keyword.
 */
public class SearchHistory {
    private String content;

    public SearchHistory(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
