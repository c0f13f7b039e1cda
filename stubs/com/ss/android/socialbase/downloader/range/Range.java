// Stand-in for ByteDance's downloader range: a span of a file from its start offset, downloaded up to its current offset.
package com.ss.android.socialbase.downloader.range;

public class Range {
    private final long startOffset;
    private long currentOffset;

    public Range(long startOffset, long currentOffset) {
        this.startOffset = startOffset;
        this.currentOffset = currentOffset;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public long getDownloadedLength() {
        return currentOffset - startOffset;
    }

    public long getDownloadedEndOffset() {
        return currentOffset;
    }
}
