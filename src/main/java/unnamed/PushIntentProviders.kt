package unnamed

import android.content.Intent

/** Reads which push event a PUSH_SERVICE_ACTION broadcast carries (-1 message, -2 token, ...). */
class PushTypeProvider(private val intent: Intent) {
    operator fun invoke(): Int = intent.getIntExtra("push_type", 0)
}

/** Reads which vendor push channel a PUSH_SERVICE_ACTION broadcast comes from. */
class PushChannelProvider(private val intent: Intent) {
    operator fun invoke(): Int = intent.getIntExtra("push_channel", 0)
}
