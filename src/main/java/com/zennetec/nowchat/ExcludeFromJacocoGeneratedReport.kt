package com.zennetec.nowchat

/**
 * Marks code left out of the coverage report; JaCoCo skips members whose annotation name contains
 * "Generated".
 */
@Retention(AnnotationRetention.BINARY)
annotation class ExcludeFromJacocoGeneratedReport
