/*
 * Holds one storage option, compared, hashed and printed by all five properties in declared order;
 * total_sum is lateinit and must be set before equals, hashCode or toString runs, or reading it
 * throws.
 */
package billing

class BillingSpaceModel{
	var id: String? = null
	var space_gb: Int = 0
	lateinit var total_sum: String
	var cost_per_gig: String? = null
	var order: Int? = null

	companion object {
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BillingSpaceModel) return false

		if (id != other.id) return false
		if (space_gb != other.space_gb) return false
		if (total_sum != other.total_sum) return false
		if (cost_per_gig != other.cost_per_gig) return false
		if (order != other.order) return false

		return true
	}

	override fun hashCode(): Int {
		// id is nullable; Kotlin's hashCode on a nullable receiver returns 0 for null. space_gb is
		// then added as its raw Int value.
		var result = id.hashCode()
		result = 31 * result + space_gb
		result = 31 * result + total_sum.hashCode()
		result = 31 * result + (cost_per_gig?.hashCode() ?: 0)
		result = 31 * result + (order?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "BillingSpaceModel(id=$id, space_gb=$space_gb, total_sum=$total_sum, cost_per_gig=$cost_per_gig, order=$order)"
	}


}
