package app.annotation

/**
 *  指定进程
 * */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Processes(vararg val process: String)
