/*
 * Wraps a nonzero native object address and frees that native object through n_delete when the
 * wrapper is finalized.
 */
package org.opencv.core;

import unnamed.Errors;

public abstract class CleanableMat
{
    public final long address;

    public CleanableMat(long addr)
    {
        if (addr == 0)
        {
            Errors.fail("Native object address is NULL");
            // throw null raises a NullPointerException, so construction stops here even if
            // Errors.fail returns normally.
            throw null;
        }

        address = addr;
    }

    @Override
    public final void finalize() throws Throwable
    {
        n_delete(address);
        super.finalize();
    }

    private static native void n_delete(long nativeObj);
}
