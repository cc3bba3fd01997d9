/*
 * A faceunity single-model subclass, built with a null argument through a protected constructor.
 */
package app.model;

import com.faceunity.core.model.BaseSingleModel;

public final class FaceModel extends BaseSingleModel {
    protected FaceModel() {
        super(null);
    }
}
