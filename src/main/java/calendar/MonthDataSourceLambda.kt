package calendar

/**
 * Defers reading the data source until the lambda is invoked.
 */
internal class MonthDataSourceLambda(private val dataSource: ha.g) : Function0<ja.b> {
    override fun invoke(): ja.b {
        return dataSource.e()
    }
}
