/* Stand-in for the HERE SDK (renderer not served): the drawn width of a line; it must not be negative. */
package com.here.sdk.mapview;

public final class MapMeasureDependentRenderSize {
    final double size;

    /** The unit is always pixels in the app, so only the size is kept. */
    public MapMeasureDependentRenderSize(RenderSize.Unit unit, double size) throws InstantiationException {
        if (size < 0) {
            throw new InstantiationException(InstantiationErrorCode.ILLEGAL_ARGUMENTS);
        }
        this.size = size;
    }

    public enum InstantiationErrorCode {
        ILLEGAL_ARGUMENTS
    }

    public static final class InstantiationException extends Exception {
        public final InstantiationErrorCode error;

        public InstantiationException(InstantiationErrorCode error) {
            super(error.name());
            this.error = error;
        }
    }
}
