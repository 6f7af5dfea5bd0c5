/*
 * Holds an error code, a package count and four int arrays, all filled through setters because
 * there is no constructor; the arrays stay null until set.
 */
package com.fenbevio.libcc;

public class SplitResult {
    int errCode;
    int package_num;
    int[] package_length;
    int[] out_offset;
    int[] x_bit;
    int[] y_bit;

    protected int getErrCode() {
        return errCode;
    }

    protected void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    protected int getPackage_num() {
        return package_num;
    }

    protected void setPackage_num(int package_num) {
        this.package_num = package_num;
    }

    protected int[] getPackage_length() {
        return package_length;
    }

    /**
     * Stores the caller's array reference itself, so later writes to that array are seen through
     * the getter, and the same holds for the other array setters.
     */
    protected void setPackage_length(int[] package_length) {
        this.package_length = package_length;
    }

    protected int[] getOut_offset() {
        return out_offset;
    }

    protected void setOut_offset(int[] out_offset) {
        this.out_offset = out_offset;
    }

    protected int[] getX_bit() {
        return x_bit;
    }

    protected void setX_bit(int[] x_bit) {
        this.x_bit = x_bit;
    }

    protected int[] getY_bit() {
        return y_bit;
    }

    protected void setY_bit(int[] y_bit) {
        this.y_bit = y_bit;
    }
}
