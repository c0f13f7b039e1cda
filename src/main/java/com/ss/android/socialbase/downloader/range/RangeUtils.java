/*
 * Computes two download-progress measures over a list of ranges: the length covered without a gap
 * from offset 0, and the total downloaded length with overlapping or touching spans counted once.
 * Both walk the list once in its given order, so they rely on ranges being ordered by start
 * offset.
 */
package com.ss.android.socialbase.downloader.range;

import androidx.annotation.NonNull;

import java.util.List;

public class RangeUtils {

    /**
     * Walks the ranges in order and returns the offset reached without a gap from 0.
     */
    public static long getContinuousLength(@NonNull List<Range> list) {
        int size = list.size();
        long offset = 0;
        for (int i = 0; i < size; i++) {
            Range range = list.get(i);
            // A range starting past the reached offset leaves a gap, so no later range can extend
            // the prefix; for example, with currents 0..50 and a range starting at 60, the result
            // is 50.
            if (range.getStartOffset() > offset) {
                break;
            } else if (range.getCurrentOffset() > offset) {
                offset = range.getCurrentOffset();
            }
        }
        return offset;
    }

    /**
     * Sums the lengths of the downloaded spans, merging spans that overlap or touch.
     */
    public static long getCoveredLength(@NonNull List<Range> list) {
        long start = -1;
        long end = -1;
        long total = 0;
        for (Range range : list) {
            // A start of -1 means no span is open, so ranges with nothing downloaded are skipped
            // until one opens.
            if (start == -1) {
                if (range.getDownloadedLength() > 0) {
                    start = range.getStartOffset();
                    end = range.getDownloadedEndOffset();
                }
            } else if (range.getStartOffset() > end) {
                total += end - start;
                if (range.getDownloadedLength() > 0) {
                    start = range.getStartOffset();
                    end = range.getDownloadedEndOffset();
                } else {
                    start = -1;
                }
            } else if (range.getDownloadedEndOffset() > end) {
                end = range.getDownloadedEndOffset();
            }
        }
        // Adds the span still open when the loop ends.
        return (start < 0 || end <= start) ? total : total + (end - start);
    }
}
