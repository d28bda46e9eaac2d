/*
 * Holds a log message with its who, when and session values, accessors generated by Lombok.
 */
package ci.gouv.dgbf.extension.core;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class LogEvent {

    private String message;
    private String who;
    private LocalDateTime when;
    private String session;
}
