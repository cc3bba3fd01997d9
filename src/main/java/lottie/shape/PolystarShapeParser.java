/*
 * Reads one polystar shape object from a Lottie JSON stream into a PolystarShape. Each key is
 * matched against NAMES by selectName, and the returned index picks the switch case; unmatched
 * keys have their name and value skipped. Keys that never appear leave their field null, or hidden
 * false. Once the object has no more entries, the collected values go into the PolystarShape
 * constructor.
 */
package lottie.shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import animation.value.AnimatableFloatValue;
import animation.value.AnimatableValue;

import java.io.IOException;

public class PolystarShapeParser {
    /**
     * The case numbers in parse are positions in this list. Reordering or inserting a key here
     * shifts which field each key fills; for example, "or" is index 5 and fills outerRadius.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
            "nm",
            "sy",
            "pt",
            "p",
            "r",
            "or",
            "os",
            "ir",
            "is",
            "hd"
    );

    public static PolystarShape parse(
            JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;

        // The loop consumes entries only while hasNext is true and never opens or closes the
        // object itself, so the reader must already be inside it.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    points = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    position = AnimatablePathValueParser.parseSplitPath(reader, composition);
                    break;
                case 4:
                    rotation = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 5:
                    // Outer and inner radius use the two-argument parseFloat, while points,
                    // rotation and both roundness values pass false as a third argument.
                    outerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Constructor order puts innerRadius before outerRadius, unlike the key order in NAMES.
        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius,
                innerRoundedness, outerRoundedness, hidden);
    }
}
