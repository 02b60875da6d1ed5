/*
 * Describes a board column as its group item, a task loader and aggregation info, with value
 * equality over these and isLastStatus. Because isLastStatus is always false, equality and hashing
 * in practice depend on item, loader and aggregationInfo.
 */
package app.ui.adapters

import app.filter.AggregationInfoResponse
import com.app.shtab.usecase.TaskLoadUseCase

 class ColumnData(
   val item: ValueSource<*>,
   val loader: TaskLoadUseCase,
   val aggregationInfo: AggregationInfoResponse
) {
   val isLastStatus: Boolean = false

   /** The column's group as the board's header and drag handling name it. */
   val headerAdapterItem: ValueSource<*> get() = item
   val source: ValueSource<*> get() = item

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ColumnData) return false

      if (item != other.item) return false
      if (isLastStatus != other.isLastStatus) return false
      if (loader != other.loader) return false
      if (aggregationInfo != other.aggregationInfo) return false

      return true
   }


   /**
    * Folds the fields in the same order as equals. For example, for item hash h, the second step
    * gives 31*h plus 1237, the hash of false.
    */
   override fun hashCode(): Int {
      var result = item.hashCode()
      result = 31 * result + isLastStatus.hashCode()
      result = 31 * result + loader.hashCode()
      result = 31 * result + aggregationInfo.hashCode()
      return result
   }

   override fun toString(): String =
      "ColumnData(item=$item, isLastStatus=$isLastStatus, loader=$loader, aggregationInfo=$aggregationInfo)"
}
