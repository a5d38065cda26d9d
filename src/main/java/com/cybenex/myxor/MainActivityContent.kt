/*
 * Draws the main screen and the per-person sheet. The main screen shows the sums, a name field
 * that adds people, and a list of people with their totals. Tapping a row opens a bottom sheet
 * that lists that person's entries and adds new ones with a picked date. The caller holds all
 * state in MutableStates, and data is changed in place, with save() called after each change. The
 * date picker reports back through datePickerSubscription, which the sheet sets just before
 * showing the picker.
 */
package com.cybenex.myxor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.Instant
import java.util.UUID

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainActivityContent(
    data: MutableList<Person>,
    negSum: Double,
    posSum: Double,
    activity: MainActivity,
    openBottomSheet: MutableState<Boolean>,
    sheetPerson: MutableState<Person>,
    save: () -> Unit,
    scope: CoroutineScope,
    showDatePicker: MutableState<Boolean>,
    sheet: SheetState,
    sheetKey: MutableState<UUID>,
    datePickerSubscription: MutableState<Subscription<Long>?>
) {
    // The flag and activity.backPressed are reset only when the coroutine running hideSheet ends,
    // whether it finishes or is cancelled, so the sheet leaves composition after hiding.
    val closeSheet: () -> Unit = {
        scope.launch { hideSheet(sheet) }.invokeOnCompletion {
            openBottomSheet.value = false
            activity.backPressed = null
        }
    }
    Column(Modifier.safeDrawingPadding()) {
        Text(posSum.toString())
        Text(negSum.toString())
        // The typed name survives recomposition and is cleared after each add.
        val name = remember { mutableStateOf("") }
        TextField(name.value, { name.value = it }, label = { Text("Name") }, leadingIcon = {
            Icon(painterResource(R.drawable.label_24px), null)
        })
        Button({
            // Blank names such as " " add nothing and do not save.
            if (name.value.isNotBlank()) {
                data.add(Person(name.value, listOf()))
                name.value = ""
                save()
            }
        }) { Text("Add person") }
        LazyColumn {
            // The sorted copy is made at each recomposition, while data keeps insertion order,
            // which is what save() stores.
            items(data.sortedWith(ByElementCountComparator())) { person ->
                Row(Modifier.clickable {
                    // The person and a fresh key are set before the sheet opens, so its first
                    // composition shows this person with empty inputs. backPressed is set so that
                    // the back button runs closeSheet.
                    sheetPerson.value = person
                    // A new key starts the sheet's inputs empty.
                    sheetKey.value = UUID.randomUUID()
                    openBottomSheet.value = true
                    activity.backPressed = closeSheet
                    scope.launch { showSheet(sheet) }
                }, Arrangement.spacedBy(16.dp)) {
                    PersonNameText(person)()
                    Text(total(person.elements).toString())
                }
            }
        }
    }
    // Dismissing the sheet by swipe or scrim also runs closeSheet.
    if (openBottomSheet.value) ModalBottomSheet(closeSheet, sheetState = sheet) {
        key(sheetKey.value) {
            val person = sheetPerson.value
            val amount = remember { mutableStateOf("") }
            // Defaults to now; day() shows it as its UTC day.
            val date = remember { mutableLongStateOf(System.currentTimeMillis()) }
            val number = amount.value.toDoubleOrNull()
            // Only non-empty text that does not parse is refused. For example, "x" shows the
            // warning, an empty field does not, and "-7" parses to -7.0.
            val refused = number == null && amount.value.isNotEmpty()
            PersonNameText(person)()
            Text(total(person.elements).toString())
            person.elements.sortedWith(ByDateComparator()).forEach {
                Text("${it.amount} ${day(it.date)}")
            }
            TextField(amount.value, { amount.value = it }, label = { Text("Amount") }, trailingIcon = {
                if (refused) Icon(painterResource(R.drawable.warning), "not a number")
            }, isError = refused)
            TextButton({
                // The subscription is set before the picker is shown, so the picker's confirmed
                // millis land in this sheet's date state and the dialog then hides.
                datePickerSubscription.value = Subscription {
                    date.longValue = it
                    showDatePicker.value = false
                }
                showDatePicker.value = true
            }) {
                Icon(painterResource(R.drawable.calendar_month_24px), "date")
                Text(day(date.longValue))
            }
            Button({
                // Without a parsed number, the button does nothing.
                if (number != null) {
                    // Person is immutable, so a new one replaces it. For example, Ann with 5.0
                    // plus -7.0 gives a total of -2.0.
                    val added = Person(person.name, person.elements + Element(number, date.longValue))
                    // Person does not override equals, so indexOf finds this very object.
                    data[data.indexOf(person)] = added
                    // sheetPerson is pointed at the replacement; otherwise a second add would
                    // search data for the replaced object.
                    sheetPerson.value = added
                    save()
                }
            }) { Text("Add entry") }
        }
    }
    if (showDatePicker.value) {
        // The state is created afresh each time the dialog appears, starting at today.
        val datePickerState = rememberDatePickerState(System.currentTimeMillis())
        // Dismissing only hides the dialog, leaving the sheet's date unchanged.
        DatePickerDialog(
            { showDatePicker.value = false },
            { DatePickerConfirmButton(datePickerState, datePickerSubscription)() }
        ) { with(DatePickerDialogContent(datePickerState)) { invoke() } }
    }
}

// Read in UTC, as the date picker gives its days.
private fun day(millis: Long) = Instant.ofEpochMilli(millis).toString().take(10)
