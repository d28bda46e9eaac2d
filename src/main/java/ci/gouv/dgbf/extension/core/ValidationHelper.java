package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.lang.reflect.Array;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.chrono.ChronoLocalDate;
import java.time.chrono.ChronoLocalDateTime;
import java.time.temporal.Temporal;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Cette classe contient les méthodes qui sont définies pour valider un objet de
 * types scalaires.
 */
@ApplicationScoped
public class ValidationHelper {

	private static final Logger LOGGER = Logger.getLogger(ValidationHelper.class.getName());

	void validateContainer(final Object container) {
		if (container == null)
			throw new IllegalArgumentException("Le conteneur ne doit pas être nul");
		LOGGER.log(Level.FINEST, "conteneur validé.");
	}

	void validateMessages(final StringList messages) {
		if (messages == null)
			throw new IllegalArgumentException("Le collecteur de messages ne doit pas être nul");
		LOGGER.log(Level.FINEST, "collecteur de messages validé.");
	}

	void log(final Object container, final String message) {
		Logger.getLogger(container.getClass().getName()).log(Level.FINER, message);
		LOGGER.log(Level.FINER, "Message loggé. {0}", message);
	}

	/**
	 * Vérifier si une chaîne de caractères est blanche
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param value     Valeur à valider
	 * @param message   Message qui sera enregistré si la valeur est blanche
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateBlank(final Object container, final String value, final String message,
			final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		final boolean isBlank = messages.addIfBlank(value, message);
		final String logMessage = String.format("Blanc chaine de caractère validé. <<%s>>, est blanc = %s", value,
				isBlank);
		log(container, logMessage);
		return isBlank;
	}

	/**
	 * Vérifier si une chaîne de caractères est blanche
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param value     Valeur à valider
	 * @param name      Nom de la valeur
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateBlankByName(final Object container, final String value, final String name,
			final StringList messages) {
		final boolean isBlank = validateBlank(container, value, String.format("%s ne doit pas être blanc", name),
				messages);
		LOGGER.log(Level.FINEST, "Blanc {0} validé. <<{1}>>, est blanc = {2}", new Object[] { name, value, isBlank });
		return isBlank;
	}

	/**
	 * Vérifier si une chaîne de caractères n'est pas blanche
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param value     Valeur à valider
	 * @param message   Message qui sera enregistré si la valeur n'est pas blanche
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateNotBlank(final Object container, final String value, final String message,
			final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		final boolean isNotBlank = messages.addIfNotBlank(value, message);
		final String logMessage = String.format("Non blanc chaine de caractère validé. <<%s>>, est non blanc = %s",
				value, isNotBlank);
		log(container, logMessage);
		return isNotBlank;
	}

	/**
	 * Vérifier si une chaîne de caractères n'est pas blanche
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param value     Valeur à valider
	 * @param name      Nom de la valeur
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateNotBlankByName(final Object container, final String value, final String name,
			final StringList messages) {
		final boolean isNotBlank = validateNotBlank(container, value, String.format("%s doit être blanc", name),
				messages);
		LOGGER.log(Level.FINEST, "Non blanc {0} validé. <<{1}>>, est blanc = {2}", new Object[] { name, value, isNotBlank });
		return isNotBlank;
	}

	/**
	 * Vérifier si une valeur est nulle
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param value     Valeur à valider
	 * @param message   Message qui sera enregistré si la valeur est nulle
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateNull(final Object container, final Object value, final String message,
			final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		final boolean isNull = messages.addIfNull(value, message);
		final String logMessage = String.format("Nul valeur validé. <<%s>>, est nul = %s", value, isNull);
		log(container, logMessage);
		return isNull;
	}

	/**
	 * Vérifier si une valeur est nulle
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param value     Valeur à valider
	 * @param name      Nom de la valeur
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateNullByName(final Object container, final Object value, final String name,
			final StringList messages) {
		final boolean isNull = validateNull(container, value, String.format("%s ne doit pas être nul", name), messages);
		LOGGER.log(Level.FINEST, "Nul {0} validé. <<{1}>>, est nul = {2}", new Object[] { name, value, isNull });
		return isNull;
	}

	/**
	 * Vérifier si une valeur ne correspond pas au modèle
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param value     Valeur à valider
	 * @param pattern   Le modèle à vérifier
	 * @param message   Message qui sera enregistré si la valeur ne correspond pas au modèle
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validatePatternMatch(final Object container, final String value, final Pattern pattern,
			final String message, final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		final boolean isPatternDoesNotMatch = messages.addIfPatternDoesNotMatch(value, pattern, message);
		final String logMessage = String.format("Match pattern validé. <<%s>> | <<%s>>, est nul = %s", value, pattern,
				isPatternDoesNotMatch);
		log(container, logMessage);
		return isPatternDoesNotMatch;
	}

	/**
	 * Vérifier si une valeur ne correspond pas au modèle
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param value     Valeur à valider
	 * @param pattern   Le modèle à vérifier
	 * @param name      Nom de la valeur
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validatePatternMatchByName(final Object container, final String value, final Pattern pattern,
			final String name,
			final StringList messages) {
		final boolean isPatternDoesNotMatch = validatePatternMatch(container, value, pattern,
				String.format("%s doit matcher %s", name, pattern), messages);
		LOGGER.log(Level.FINEST, "Match {0} validé. <<{1}>> - <<{2}>>, match = {3}", new Object[] { name, value, pattern, !isPatternDoesNotMatch });
		return isPatternDoesNotMatch;
	}

	/**
	 * Vérifier le format de l'adresse email
	 *
	 * @param container    Conteneur (Composant où la validation est faite)
	 * @param emailAddress Adresse email à valider
	 * @param message      Message qui sera enregistré si l'adresse est mal formatée
	 * @param messages     Collecteur de messages
	 * @return boolean
	 */
	public boolean validateEmailAddressFormat(final Object container, final String emailAddress, final String message,
			final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		final boolean isNotWellFormatted = messages.addIfEmailAddressNotWellFormatted(emailAddress, message);
		final String logMessage = String.format("Format adresse email validé. <<%s>>, est mal formatté = %s",
				emailAddress, isNotWellFormatted);
		log(container, logMessage);
		return isNotWellFormatted;
	}

	/**
	 * Vérifier le format de l'adresse email
	 *
	 * @param container    Conteneur (Composant où la validation est faite)
	 * @param emailAddress Adresse email à valider
	 * @param name         Nom de l'adresse email
	 * @param messages     Collecteur de messages
	 * @return boolean
	 */
	public boolean validateEmailAddressFormatByName(final Object container, final String emailAddress,
			final String name, final StringList messages) {
		final boolean isNotWellFormatted = validateEmailAddressFormat(container, emailAddress,
				String.format("l'adresse email %s n'est pas correctement formattée. exemple : abc@mail.com", name),
				messages);
		LOGGER.log(Level.FINEST, "Format adresse email {0} validé. <<{1}>>, est bien formatté = {2}", new Object[] { name, emailAddress, !isNotWellFormatted });
		return isNotWellFormatted;
	}

	/**
	 * Vérifier l'adresse email
	 *
	 * @param container    Conteneur (Composant où la validation est faite)
	 * @param emailAddress Adresse email à valider
	 * @param message      Message qui sera enregistré si l'adresse est invalide
	 * @param messages     Collecteur de messages
	 * @return boolean
	 */
	public boolean validateEmailAddress(final Object container, final String emailAddress, final String message,
			final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		boolean isBad = validateBlank(container, emailAddress, message, messages);
		if (isBad == false)
			isBad = validateEmailAddressFormat(container, emailAddress, message, messages);
		final String logMessage = String.format("Adresse email validée. <<%s>>, est valide = %s", emailAddress, !isBad);
		log(container, logMessage);
		return isBad;
	}

	/**
	 * Vérifier l'adresse email
	 *
	 * @param container    Conteneur (Composant où la validation est faite)
	 * @param emailAddress Adresse email à valider
	 * @param name         Nom de l'adresse email
	 * @param messages     Collecteur de messages
	 * @return boolean
	 */
	public boolean validateEmailAddressByName(final Object container, final String emailAddress, final String name,
			final StringList messages) {
		final boolean isInvalid = validateEmailAddress(container, emailAddress,
				String.format("%s n'est pas valide. exemple : abc@mail.com", name), messages);
		LOGGER.log(Level.FINEST, "{0} validée. <<{1}>>, est valide = {2}", new Object[] { name, emailAddress, !isInvalid });
		return isInvalid;
	}

	/**
	 * Vérifier si une date est futur
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param temporal  Valeur à valider
	 * @param message   Message qui sera enregistré si la date est future
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateFutur(final Object container, final Temporal temporal, final String message,
			final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		boolean isFutur;
		if (temporal instanceof ChronoLocalDate date)
			isFutur = messages.addIfTrue(date.isAfter(LocalDate.now()), message);
		else
			isFutur = messages.addIfTrue(((ChronoLocalDateTime<?>) temporal).isAfter(LocalDateTime.now()), message);
		final String logMessage = String.format("Futur temps validé. <<%s>>, est futur = %s", temporal, isFutur);
		log(container, logMessage);
		return isFutur;
	}

	/**
	 * Vérifier si une date est futur
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param temporal  Valeur à valider
	 * @param name      Nom de la date
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateFuturByName(final Object container, final Temporal temporal, final String name,
			final StringList messages) {
		final boolean isFutur = validateFutur(container, temporal, String.format("%s ne doit pas être futur", name),
				messages);
		LOGGER.log(Level.FINEST, "Futur {0} validé. <<{1}>>, est futur = {2}", new Object[] { name, temporal, isFutur });
		return isFutur;
	}

	/**
	 * Vérifier si une année est futur
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param year      Année à valider
	 * @param message   Message qui sera enregistré si l'année est future
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateYearFutur(final Object container, final Integer year, final String message,
			final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		final boolean isFutur = year > LocalDate.now().getYear();
		messages.addIfTrue(isFutur, message);
		final String logMessage = String.format("Futur année validée. <<%s>>, est futur = %s", year, isFutur);
		log(container, logMessage);
		return isFutur;
	}

	/**
	 * Vérifier si une année est futur
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param year      Année à valider
	 * @param name      Nom de l'année
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateYearFuturByName(final Object container, final Integer year, final String name,
			final StringList messages) {
		final boolean isFutur = validateYearFutur(container, year, String.format("%s ne doit pas être futur", name),
				messages);
		LOGGER.log(Level.FINEST, "Futur {0} validé. <<{1}>>, est futur = {2}", new Object[] { name, year, isFutur });
		return isFutur;
	}

	/**
	 * Vérifier si une valeur n'est pas comprise entre 1 et 12
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param month     Valeur à valider
	 * @param message   Message qui sera enregistré si le mois n'est pas entre 1 et 12
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateMonthNotBetween1and12(final Object container, final Integer month, final String message,
			final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		final boolean isNotBetween1and12 = month < 1 || month > 12;
		messages.addIfTrue(isNotBetween1and12, message);
		final String logMessage = String.format("Valeur mois validée. <<%s>>, n'est pas entre 1 et 12 = %s", month, isNotBetween1and12);
		log(container, logMessage);
		return isNotBetween1and12;
	}

	/**
	 * Vérifier si une valeur n'est pas comprise entre 1 et 12
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param month     Valeur à valider
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateMonthNotBetween1and12ByName(final Object container, final Integer month,
			final StringList messages) {
		final boolean isNotBetween1and12 = validateMonthNotBetween1and12(container, month, "mois doit être entre 1 et 12",
				messages);
		LOGGER.log(Level.FINEST, "Valeur mois validée. <<{0}>>, n''est pas entre 1 et 12 = {1}", new Object[] { month, isNotBetween1and12 });
		return isNotBetween1and12;
	}

	/**
	 * Vérifier si une valeur numérique est plus grande
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param value     Valeur à valider
	 * @param maximum   Maximum
	 * @param message   Message qui sera enregistré si la valeur est plus grande
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateGreaterThan(final Object container, final long value, final long maximum,
			final String message, final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		final boolean isGreaterThan = messages.addIfGreaterThan(value, maximum, message);
		final String logMessage = String.format("Plus grand validé. <<%s>>, est plus grand = %s", value,
				isGreaterThan);
		log(container, logMessage);
		return isGreaterThan;
	}

	/**
	 * Vérifier si une valeur numérique est plus grande
	 *
	 * @param container   Conteneur (Composant où la validation est faite)
	 * @param value       Valeur à valider
	 * @param maximum     Maximum
	 * @param valueName   Nom de la valeur
	 * @param maximumName Nom de la valeur maximum
	 * @param messages    Collecteur de messages
	 * @return boolean
	 */
	public boolean validateGreaterThanByName(final Object container, final long value, final long maximum,
			final String valueName, final String maximumName, final StringList messages) {
		final boolean isGreaterThan = validateGreaterThan(container, value, maximum,
				String.format("%s ne doit pas être plus grand que %s", valueName, maximumName), messages);
		LOGGER.log(Level.FINEST, "Plus grand {0} à {1} validé. <<{2}>> | <<{3}>>, est plus grand = {4}", new Object[] { valueName, maximumName, value, maximum, isGreaterThan });
		return isGreaterThan;
	}

	/**
	 * Vérifier si une valeur numérique est plus petite
	 *
	 * @param container Conteneur (Composant où la validation est faite)
	 * @param value     Valeur à valider
	 * @param minimum   Minimum
	 * @param message   Message qui sera enregistré si la valeur est plus petite
	 * @param messages  Collecteur de messages
	 * @return boolean
	 */
	public boolean validateLowerThan(final Object container, final long value, final long minimum,
			final String message, final StringList messages) {
		validateContainer(container);
		validateMessages(messages);
		final boolean isLowerThan = messages.addIfLowerThan(value, minimum, message);
		final String logMessage = String.format("Plus grand validé. <<%s>>, est plus grand = %s", value,
				isLowerThan);
		log(container, logMessage);
		return isLowerThan;
	}

	/**
	 * Vérifier si une valeur numérique est plus petite
	 *
	 * @param container   Conteneur (Composant où la validation est faite)
	 * @param value       Valeur à valider
	 * @param minimum     Minimum
	 * @param valueName   Nom de la valeur
	 * @param minimumName Nom de la valeur minimum
	 * @param messages    Collecteur de messages
	 * @return boolean
	 */
	public boolean validateLowerThanByName(final Object container, final long value, final long minimum,
			final String valueName, final String minimumName, final StringList messages) {
		final boolean isLowerThan = validateLowerThan(container, value, minimum,
				String.format("%s ne doit pas être plus petit que %s", valueName, minimumName), messages);
		LOGGER.log(Level.FINEST, "Plus grand {0} à {1} validé. <<{2}>> | <<{3}>>, est plus grand = {4}", new Object[] { valueName, minimumName, value, minimum, isLowerThan });
		return isLowerThan;
	}

	/**
	 * Vérifier si la fonction spécifiée peut s'exécuter sans erreur. La méthode
	 * retourne le résultat de la fonction si celle-ci retourne un résultat.
	 *
	 * @param <T>      Type du résultat
	 * @param clazz    Classe du résultat
	 * @param function Fonction à exécuter
	 * @param messages Collecteur de messages
	 * @return le résultat de la fonction, ou null en cas d'erreur
	 */
	public <T> T validateGetOne(final Class<T> clazz, final Callable<T> function,
			final StringList messages) {
		@SuppressWarnings("unchecked")
		final T array[] = (T[]) Array.newInstance(clazz, 1);
		messages.addIfException(() -> {
			try {
				array[0] = function.call();
			} catch (Exception exception) {
				throw new CoreRuntimeException(exception.getMessage(), exception);
			}
		});
		return array[0];
	}

	/**
	 * Lancer une {@link IllegalArgumentException} quand la condition est vraie
	 *
	 * @param condition La condition à valider
	 * @param message   Le message qui sera ajouté à l'exception
	 */
	public void throwIllegalArgumentExceptionWhenTrue(final boolean condition, final String message) {
		if (condition)
			throw new IllegalArgumentException(message);
	}

	/**
	 * Vérifier si l'objet est null
	 *
	 * @param object  L'objet à valider
	 * @param message Le message qui sera ajouté à l'exception
	 */
	public void throwIllegalArgumentExceptionWhenNull(final Object object, final String message) {
		throwIllegalArgumentExceptionWhenTrue(Objects.isNull(object), message);
	}

	/**
	 * Vérifier si l'objet est null
	 *
	 * @param object L'objet à valider
	 * @param name   Nom de la valeur
	 */
	public void throwIllegalArgumentExceptionByNameWhenNull(final Object object, final String name) {
		throwIllegalArgumentExceptionWhenNull(object, String.format("%s est obligatoire", name));
	}
}
