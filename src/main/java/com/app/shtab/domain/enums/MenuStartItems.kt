/*
 * Start menu entries with private Russian labels; NOTHING holds null.
 */
package com.app.shtab.domain.enums

enum class MenuStartItems(private val item: String?){
    REPORTS("Отчеты"), FINANCE("Финансы"),
    HELP("База знаний"), TIMING("Трекер времени"), NOTHING(null)
}
