package app.annotation

/**
 *  指定优先级
 * */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Priority(val priority: Int = 0)
