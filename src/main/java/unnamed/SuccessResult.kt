/*
 * Passing verification result: withHandler returns this while condition holds for value, and
 * otherwise returns a FailedResult carrying the message, logger and mode.
 */
package unnamed

import kotlin.jvm.functions.Function1

class SuccessResult<T : Any> 

(
override val value: T,
val verificationMode: VerificationMode,
val logger: ErrorLogger
) : PredictionEventLogger()
{

override fun withHandler(
message: String,
condition: Function1<T, Boolean>
): PredictionEventLogger 
{
if (condition(value)) 
{
return this
}
return FailedResult(value, message, logger, verificationMode)
}
}
