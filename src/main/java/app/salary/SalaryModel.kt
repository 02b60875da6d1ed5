package app.salary

/**
 * A team member's salary settings as the server sends them; nothing reads its fields yet.
 */
class SalaryModel
