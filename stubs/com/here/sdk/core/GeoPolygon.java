/* Stand-in for the HERE SDK (renderer not served): a closed area through three or more coordinates. */
package com.here.sdk.core;

import com.here.sdk.core.errors.InstantiationErrorCode;
import com.here.sdk.core.errors.InstantiationErrorException;

import java.util.ArrayList;
import java.util.List;

public final class GeoPolygon {
    public List<GeoCoordinates> vertices;

    public GeoPolygon(List<GeoCoordinates> vertices) throws InstantiationErrorException {
        if (vertices == null || vertices.size() < 3) {
            throw new InstantiationErrorException(InstantiationErrorCode.ILLEGAL_ARGUMENTS);
        }
        this.vertices = new ArrayList<>(vertices);
    }
}
