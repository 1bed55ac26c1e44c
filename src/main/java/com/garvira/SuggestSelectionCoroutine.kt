/*
 * Suggests a selection around one offset and stores its classification in the shared model. The
 * request spans an empty range at the offset and uses the model's locales. The suggested bounds
 * are packed into one value, which is then either classified through the model or written to
 * model.classification while holding model.mutex.
 */
package com.garvira

import android.os.Build
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.withLock

/**
 * Asks the classifier for a selection around [inputOffset] in [inputText]. On API 31 and
 * later the classification delivered with the selection is published directly; otherwise
 * the selected range is classified separately.
 */
class SuggestSelectionCoroutine(
    private val inputOffset: Long,
    private val model: TextSelectionModel,
    private val inputText: CharSequence,
) {
    suspend operator fun invoke(classifier: TextClassifier): SelectionRange {
        TextSelectionApi.verify()
        // Start and end both come from inputOffset, so the classifier widens an empty range to its
        // suggestion.
        val builder = TextSelectionApi.requestBuilder(
            inputText,
            SelectionRange.start(inputOffset),
            SelectionRange.end(inputOffset),
        ).setDefaultLocales(model.locales())
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.S) {
            // Asks for the classification in the same call, so no second classifier call is
            // needed.
            TextSelectionApi31.includeClassification(builder)
        }
        val selection = classifier.suggestSelection(builder.build())
        val selectionRange = ComposableDestinations.packRange(
            selection.selectionStartIndex,
            selection.selectionEndIndex
        )

        // A separate classification is still needed when API 31 returns no classification, even
        // though one was requested.
        if (sdkInt < Build.VERSION_CODES.S || selection.textClassification == null) {
            model.classify(inputText, selectionRange, classifier)
        } else {
            model.mutex.withLock {
                val textClassification = selection.textClassification!!
                model.classification.value =
                    ClassifiedSelection(inputText, selectionRange, textClassification)
            }
        }
        return SelectionRange(selectionRange)
    }
}
