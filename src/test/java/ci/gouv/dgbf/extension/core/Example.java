/*
 * Command-line run of the validation helpers. The three validations append to one shared
 * StringList, and an empty list afterwards means every value passed. It then prints either a
 * success sentence or the joined messages, a log line describing the arguments and the outcome,
 * and the date in the default display format.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.inject.se.SeContainer;
import jakarta.enterprise.inject.se.SeContainerInitializer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/* Checks a name, an email address and a date (dd/MM/yyyy) with the helpers taken from a CDI container */
public class Example {

    public static void main(String[] args) {
        try (SeContainer container = SeContainerInitializer.newInstance().initialize()) {
            ValidationHelper validationHelper = container.select(ValidationHelper.class).get();
            StringList messages = container.select(StringList.class).get();
            // The date is parsed before any validation, so a date not in dd/MM/yyyy throws
            // DateTimeParseException and nothing is printed; fewer than three arguments throw
            // ArrayIndexOutOfBoundsException.
            LocalDate date = LocalDate.parse(args[2], DateTimeFormatter.ofPattern(TimeHelper.DAY_MONTH_YEAR_FORMAT));
            // The instance is only passed as the first argument of each validation call.
            Example example = new Example();
            validationHelper.validateBlankByName(example, args[0], "nom", messages);
            validationHelper.validateEmailAddressByName(example, args[1], "email", messages);
            validationHelper.validateFuturByName(example, date, "date", messages);
            System.out.println(messages.isListEmpty() ? "Toutes les valeurs sont valides." : messages.stringify());
            // The arguments are given as alternating name and value entries; the result reports
            // whether the message list stayed empty.
            System.out.println(container.select(LogMessageFormatter.class).get().formatDone("Valeurs", "vérifiées",
                    new Object[]{"nom", args[0], "email", args[1]}, new Object[]{"valides", messages.isListEmpty()}));
            System.out.println(container.select(TimeHelper.class).get().format(date));
        }
    }
}
