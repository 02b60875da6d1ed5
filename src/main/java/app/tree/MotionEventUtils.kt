/*
 * Builds a copy of a MotionEvent with every pointer shifted horizontally by a given offset. It
 * reads pointer properties, coordinates and the remaining event fields from the source, then
 * passes them all to MotionEvent.obtain.
 */
package app.tree

import android.view.MotionEvent

object MotionEventUtils {
    fun shiftMotionEvent(origin: MotionEvent, x: Float): MotionEvent {
        // The copy's down time is one millisecond earlier than the source's, while its event time
        // stays the same.
        val downTime: Long = origin.downTime - 1
        val eventTime: Long = origin.eventTime
        val action: Int = origin.action
        val pointerCount:Int = origin.pointerCount

        val pointerProperties: Array<MotionEvent.PointerProperties> =
            Array(origin.pointerCount) {
                MotionEvent.PointerProperties()
            }
        for (i in pointerProperties.indices) {
            origin.getPointerProperties(i, pointerProperties[i])
        }

        val pointerCoords: Array<MotionEvent.PointerCoords> =
            Array(origin.pointerCount) {
                MotionEvent.PointerCoords()
            }
        // Each pointer's x grows by the offset and y keeps the value read, e.g. x 100 with offset
        // -40 becomes 60.
        for (i in pointerCoords.indices) {
            val coords = pointerCoords[i]
            origin.getPointerCoords(i, coords)
            coords.x = coords.x + x
            coords.y = coords.y + 0
        }

        val metaState: Int = origin.metaState
        val buttonState: Int = origin.buttonState
        val xPrecision: Float = origin.xPrecision
        val yPrecision: Float = origin.yPrecision
        val deviceId: Int = origin.deviceId
        val edgeFlags: Int = origin.edgeFlags
        val source: Int = origin.source
        val flags: Int = origin.flags

        // The source event is not modified, and the caller owns the returned event and should
        // recycle it when done.
        return MotionEvent.obtain(
            downTime,
            eventTime,
            action,
            pointerCount,
            pointerProperties,
            pointerCoords,
            metaState,
            buttonState,
            xPrecision,
            yPrecision,
            deviceId,
            edgeFlags,
            source,
            flags
        )
    }
}
