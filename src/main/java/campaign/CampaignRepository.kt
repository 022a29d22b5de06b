package campaign

/** NavActivity's campaign repository, handed on to each NavigationHandler. */
class CampaignRepository
