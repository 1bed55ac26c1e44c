/*
 * Keeps ints in a growable array used as a stack, pushed one at a time or as records of three or
 * four values. Triples can then be sorted in place by their first two values. size marks the next
 * free slot, and the array doubles when it fills.
 */
package com.garvira;

import java.util.Arrays;

public final class IntStack {

    public int size;

    public int[] data;

    public IntStack() {
        int[] initialData = new int[10];
        this.data = initialData;
    }

    /**
     * Doubling a capacity of 0 gives 0 again, so push needs n of at least 1.
     */
    public IntStack(int n) {
        this.data = new int[n];
    }

    /**
     * Returns the given fallback instead of throwing when the stack is empty.
     */
    public final int peek(int value) {
        int index = this.size - 1;
        return index >= 0 ? this.data[index] : value;
    }

    /**
     * There is no empty check, so the caller must know the stack is non-empty; otherwise data[-1]
     * throws and size is left at -1.
     */
    public final int pop() {
        size--;
        return data[size];
    }

    public final void push(int value) {
        int[] arr = data;
        if (size >= arr.length) {
            int[] newArr = Arrays.copyOf(arr, arr.length * 2);
            KotlinUtils.checkNotNullExpressionValue(newArr, "copyOf(...)");
            data = newArr;
            arr = newArr;
        }
        int currentSize = size;
        size++;
        arr[currentSize] = value;
    }

    // Stores x and y shifted by z, followed by z itself.
    public final void pushTriple(int x, int y, int z) {
        int currentSize = size;
        int[] arr = data;
        int newSize = currentSize + 3;
        // A single doubling is enough while the capacity is at least 3.
        if (newSize >= arr.length) {
            int[] newArr = Arrays.copyOf(arr, arr.length * 2);
            KotlinUtils.checkNotNullExpressionValue(newArr, "copyOf(...)");
            data = newArr;
            arr = newArr;
        }
        // e.g. pushTriple(2, 5, 10) stores 12, 15, 10.
        arr[currentSize] = x + z;
        arr[currentSize + 1] = y + z;
        arr[currentSize + 2] = z;
        size = newSize;
    }

    public final void pushQuad(int a, int b, int c, int d) {
        int currentSize = size;
        int[] arr = data;
        int newSize = currentSize + 4;
        if (newSize >= arr.length) {
            int[] newArr = Arrays.copyOf(arr, arr.length * 2);
            KotlinUtils.checkNotNullExpressionValue(newArr, "copyOf(...)");
            data = newArr;
            arr = newArr;
        }
        arr[currentSize] = a;
        arr[currentSize + 1] = b;
        arr[currentSize + 2] = c;
        arr[currentSize + 3] = d;
        size = newSize;
    }

    // Quicksorts the triples from start to end (inclusive) by their first value, then by their second.
    public final void sortTriples(int start, int end) {
        if (start >= end) {
            return;
        }
        // Indices point at each triple's first value and step by 3; any triple that does not order
        // after the pivot triple at end moves to the front.
        int pivot = start;
        int lessThanPivotEnd = start - 3;
        while (pivot < end) {
            if (data[pivot] < data[end]) {
                lessThanPivotEnd += 3;
                swapTriples(lessThanPivotEnd, pivot);
            } else if (data[pivot] == data[end] && data[pivot + 1] <= data[end + 1]) {
                lessThanPivotEnd += 3;
                swapTriples(lessThanPivotEnd, pivot);
            }
            pivot += 3;
        }
        // The pivot lands right after the smaller triples, and both sides are sorted without it.
        // With start 0, end 6 and one smaller triple, the pivot moves to 3 and the calls cover
        // 0..0 and 6..6.
        swapTriples(lessThanPivotEnd + 3, end);
        sortTriples(start, lessThanPivotEnd);
        sortTriples(lessThanPivotEnd + 6, end);
    }

    public final void swapTriples(int idx1, int idx2) {
        int tmp = data[idx1];
        data[idx1] = data[idx2];
        data[idx2] = tmp;

        int tmp2 = data[idx1 + 1];
        data[idx1 + 1] = data[idx2 + 1];
        data[idx2 + 1] = tmp2;

        int tmp3 = data[idx1 + 2];
        data[idx1 + 2] = data[idx2 + 2];
        data[idx2 + 2] = tmp3;
    }
}
